#!/usr/bin/env python3
"""Dev-time: writes src/main/assets/db/encrypted.db, the small plain offline dictionary that ships with the app.
Schema = AllDictDatabase_Impl (tables word/phrase/obscure, user_version 3, its identity hash). Usage: tools/make_dict_db.py"""
import os, sqlite3
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
out = os.path.join(root, 'src/main/assets/db/encrypted.db')
IDENTITY_HASH = 'c3f1a2b4d5e6478f9a0b1c2d3e4f5a6b'
SCHEMA = [
    "CREATE TABLE IF NOT EXISTS `word` (`id` TEXT NOT NULL, `type` TEXT, `word` TEXT, `level` TEXT, `rootvariant` TEXT, `etymology` TEXT, `meaning` TEXT, `soundmark` TEXT, `structure` TEXT, `explain` TEXT, `translation` TEXT, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `phrase` (`id` INTEGER NOT NULL, `phrase` TEXT NOT NULL, `level` TEXT NOT NULL, `meaning` TEXT, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `obscure` (`id` INTEGER NOT NULL, `word` TEXT NOT NULL, `level` TEXT NOT NULL, `meaning` TEXT, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
]
# id, type, word, level, rootvariant, etymology, meaning, soundmark, structure, explain, translation
WORDS = [
    ('d0001', 'v.', 'predict', '四级', 'dict', '源于PIE *deik-（指出，说）', '预言，预测', "/prɪˈdɪkt/", 'pre-(预先) + dict(说)', '事先说出将要发生的事', 'v. 预言；预测'),
    ('d0002', 'n.', 'dictionary', '四级', 'dict', '源于PIE *deik-（指出，说）', '词典', "/ˈdɪkʃəneri/", 'dict(说) + -ion + -ary(名词后缀)', '收录词语并说明其意义的书', 'n. 词典，字典'),
    ('d0003', 'v.', 'transport', '四级', 'port', '源于PIE *per-（穿过，运送）', '运输，运送', "/trænˈspɔːrt/", 'trans-(穿过) + port(运送)', '把人或物从一处运到另一处', 'v. 运输 n. 运输工具'),
    ('d0004', 'adj.', 'portable', '六级', 'port', '源于PIE *per-（穿过，运送）', '便携的', "/ˈpɔːrtəbl/", 'port(运送) + -able(能……的)', '能够随身携带的', 'adj. 便携式的'),
    ('d0005', 'v.', 'inspect', '六级', 'spect', '源于PIE *spek-（看）', '检查，视察', "/ɪnˈspekt/", 'in-(向内) + spect(看)', '向里面仔细地看', 'v. 检查；视察'),
    ('d0006', 'v.', 'describe', '四级', 'scrib', '源于PIE *skribh-（刻，写）', '描述', "/dɪˈskraɪb/", 'de-(向下) + scrib(写)', '把样子写下来', 'v. 描述，形容'),
]
PHRASES = [
    (1, 'look up', '短语', '（在词典里）查找'),
    (2, 'carry out', '短语', '执行，实施'),
    (3, 'make sense of', '词组', '理解，弄懂'),
]
OBSCURE = [
    (1, 'book', '熟词僻意', 'v. 预订'),
    (2, 'address', '熟词僻意', 'v. 处理，应对'),
]
if os.path.exists(out):
    os.remove(out)
os.makedirs(os.path.dirname(out), exist_ok=True)
db = sqlite3.connect(out)
for s in SCHEMA:
    db.execute(s)
db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", (IDENTITY_HASH,))
db.executemany("INSERT INTO word VALUES (?,?,?,?,?,?,?,?,?,?,?)", WORDS)
db.executemany("INSERT INTO phrase VALUES (?,?,?,?)", PHRASES)
db.executemany("INSERT INTO obscure VALUES (?,?,?,?)", OBSCURE)
db.execute("PRAGMA user_version = 3")
db.commit()
db.close()
print('wrote', out)
