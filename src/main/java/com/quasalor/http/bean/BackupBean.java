/*
 * Gson model for backup metadata: @SerializedName maps each snake_case JSON key to a camelCase
 * field. Every number field is a boxed Long or Integer, so a key missing from the JSON leaves the
 * field null, not 0. Callers must check for null before unboxing.
 */
package com.quasalor.http.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BackupBean {

    @SerializedName("db_version")
    private Long dbVersion;

    @SerializedName("update_time")
    private Long updateTime;

    /**
     * Held as text only; no checksum is computed or checked here.
     */
    @SerializedName("file_md5")
    private String fileMd5;

    @SerializedName("uid")
    private String uid;

    @SerializedName("path")
    private String path;

    @SerializedName("last_sync_time")
    private Long lastSyncTime;

    @SerializedName("create_time")
    private Long createTime;

    @SerializedName("version_code")
    private Long versionCode;

    /**
     * No values for the source type are defined in this class.
     */
    @SerializedName("source_type")
    private Integer sourceType;

    /**
     * Returns a boxed value; unboxing a null here into a primitive throws a NullPointerException.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public Long getDbVersion() {
        return dbVersion;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public Long getLastSyncTime() {
        return lastSyncTime;
    }

    public String getPath() {
        return path;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public String getUid() {
        return uid;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public Long getVersionCode() {
        return versionCode;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDbVersion(Long dbVersion) {
        this.dbVersion = dbVersion;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setLastSyncTime(Long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersionCode(Long versionCode) {
        this.versionCode = versionCode;
    }
}
