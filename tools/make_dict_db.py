#!/usr/bin/env python3
"""Dev-time: writes src/main/assets/db/encrypted.db, the small plain offline dictionary that ships with the app.
Schema = AllDictDatabase_Impl (tables word/phrase/obscure, user_version 4, its identity hash). Usage: tools/make_dict_db.py"""
import os, sqlite3
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
out = os.path.join(root, 'src/main/assets/db/encrypted.db')
IDENTITY_HASH = '5e8d2c71a94b4f03b6e1d7c9a2f40b18'
SCHEMA = [
    "CREATE TABLE IF NOT EXISTS `word` (`id` TEXT NOT NULL, `type` TEXT, `word` TEXT, `level` TEXT, `rootvariant` TEXT, `etymology` TEXT, `meaning` TEXT, `soundmark` TEXT, `structure` TEXT, `explain` TEXT, `translation` TEXT, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `phrase` (`id` INTEGER NOT NULL, `phrase` TEXT NOT NULL, `level` TEXT NOT NULL, `meaning` TEXT, `phonetic` TEXT, `explanation` TEXT, `sentence` TEXT, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `obscure` (`id` INTEGER NOT NULL, `word` TEXT NOT NULL, `level` TEXT NOT NULL, `meaning` TEXT, `kind` TEXT, `explanation` TEXT, `sentence` TEXT, `sentence_translation` TEXT, PRIMARY KEY(`id`))",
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
# id, phrase, level, meaning, phonetic, explanation, sentence
PHRASES = [
    (1, 'look up', '短语', '（在词典里）查找', "/lʊk ʌp/", '在词典或资料中查找信息', 'Look up the word in your dictionary. 在词典里查一下这个词。'),
    (2, 'carry out', '短语', '执行，实施', "/ˈkæri aʊt/", '把计划或命令付诸行动', 'They carried out the plan. 他们实施了这个计划。'),
    (3, 'make sense of', '词组', '理解，弄懂', "/meɪk sens əv/", '弄明白难懂的事物', "I can't make sense of this letter. 我看不懂这封信。"),
]
# id, word, level, meaning, kind (熟: the familiar meaning, 僻: a rare one), explanation, sentence, sentence_translation
OBSCURE = [
    (1, 'book', '熟词僻意', 'n. 书', '熟', '装订成册的著作', 'I am reading a book.', '我在读一本书。'),
    (2, 'book', '熟词僻意', 'v. 预订', '僻', '事先订下座位、房间等', 'We booked a table for two.', '我们订了一张两人桌。'),
    (3, 'address', '熟词僻意', 'n. 地址', '熟', '住处或单位所在的地方', 'Write your address here.', '把你的地址写在这里。'),
    (4, 'address', '熟词僻意', 'v. 处理，应对', '僻', '着手解决问题', 'We must address this problem.', '我们必须处理这个问题。'),
]
if os.path.exists(out):
    os.remove(out)
os.makedirs(os.path.dirname(out), exist_ok=True)
db = sqlite3.connect(out)
for s in SCHEMA:
    db.execute(s)
db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", (IDENTITY_HASH,))
db.executemany("INSERT INTO word VALUES (?,?,?,?,?,?,?,?,?,?,?)", WORDS)
db.executemany("INSERT INTO phrase VALUES (?,?,?,?,?,?,?)", PHRASES)
db.executemany("INSERT INTO obscure VALUES (?,?,?,?,?,?,?,?)", OBSCURE)
db.execute("PRAGMA user_version = 4")
db.commit()
db.close()
print('wrote', out)
