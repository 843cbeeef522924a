#!/usr/bin/env python3
"""Part of the stand-in server's data set: builds each book's file, <id>.db, from ../books.json.
A plain SQLite database with the one table `word` that the app's import (AddBookTask ->
ExternalBookDBHelper -> WordCursorMapper) reads. Run from this folder after editing books.json."""
import json, os, sqlite3

COLUMNS = ["word_id", "word", "soundmark", "key_meaning", "full_meaning", "rootvariant",
           "classification_1", "classification_2", "etymology", "etymology_trans"]
here = os.path.dirname(os.path.abspath(__file__))
data = json.load(open(os.path.join(here, "..", "books.json"), encoding="utf-8"))
for book in data["books"]:
    path = os.path.join(here, book["id"] + ".db")
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    db.execute("create table word (%s)" % ", ".join(c + " text" for c in COLUMNS))
    db.executemany("insert into word values (%s)" % ", ".join("?" * len(COLUMNS)), book["words"])
    db.commit()
    db.close()
