/* Stand-in for libgfsx_core.so, the app's native library (com.quasalor.core.Core and
 * NativeActivityDelegate); its source is not in the tree. Lifecycle calls do nothing. The keys are
 * a fixed counting pattern (0, 1, 2, ...), derived from nothing: not the real keys. Sizes fit the
 * callers: k = 16 bytes (AES-128 key, FileDecryptor/BookAddRepo/DataRestore), v = 16 bytes (one AES
 * block, the IV), getKey = 32 bytes (SQLCipher passphrase, AllDictDatabase). */
#include <jni.h>

static jbyteArray pattern(JNIEnv *env, jsize n) {
    jbyte buf[32];
    for (jsize i = 0; i < n; i++) buf[i] = (jbyte) i;
    jbyteArray out = (*env)->NewByteArray(env, n);
    if (out) (*env)->SetByteArrayRegion(env, out, 0, n, buf);
    return out;
}

JNIEXPORT jbyteArray JNICALL Java_com_quasalor_core_Core_getKey(JNIEnv *env, jclass c, jobject ctx) { return pattern(env, 32); }
JNIEXPORT jbyteArray JNICALL Java_com_quasalor_core_Core_k(JNIEnv *env, jclass c, jobject ctx) { return pattern(env, 16); }
JNIEXPORT jbyteArray JNICALL Java_com_quasalor_core_Core_v(JNIEnv *env, jclass c, jobject ctx) { return pattern(env, 16); }

JNIEXPORT void JNICALL Java_com_quasalor_core_NativeActivityDelegate_onCreate(JNIEnv *env, jobject self, jobject ctx) {}
JNIEXPORT void JNICALL Java_com_quasalor_core_NativeActivityDelegate_onStart(JNIEnv *env, jobject self, jobject ctx) {}
JNIEXPORT void JNICALL Java_com_quasalor_core_NativeActivityDelegate_onResume(JNIEnv *env, jobject self, jobject ctx) {}
JNIEXPORT void JNICALL Java_com_quasalor_core_NativeActivityDelegate_onPause(JNIEnv *env, jobject self, jobject ctx) {}
JNIEXPORT void JNICALL Java_com_quasalor_core_NativeActivityDelegate_onStop(JNIEnv *env, jobject self, jobject ctx) {}
