"""Writes the two Bible databases of src/main/assets: a few books and chapters of public-domain text
(English: King James Version; Malayalam: Sathyavedapusthakam, 1910), in the tables that
database.BibleDatabase and database.BibleMalayalamDatabase read. Run: python3 tools/bible_assets.py"""
import os
import sqlite3

ASSETS = os.path.join(os.path.dirname(__file__), '..', 'src', 'main', 'assets')
# number, osis, English name, Malayalam name, chapters
BOOKS = [(1, 'Gen', 'Genesis', 'ഉല്പത്തി', 50), (2, 'Exod', 'Exodus', 'പുറപ്പാടു', 40),
         (40, 'Matt', 'Matthew', 'മത്തായി', 28), (43, 'John', 'John', 'യോഹന്നാൻ', 21)]
ENGLISH = {
    ('Gen', 1): ['In the beginning God created the heaven and the earth.',
                 'And the earth was without form, and void; and darkness was upon the face of the deep. And the Spirit of God moved upon the face of the waters.',
                 'And God said, Let there be light: and there was light.',
                 'And God saw the light, that it was good: and God divided the light from the darkness.',
                 'And God called the light Day, and the darkness he called Night. And the evening and the morning were the first day.'],
    ('Gen', 2): ['Thus the heavens and the earth were finished, and all the host of them.',
                 'And on the seventh day God ended his work which he had made; and he rested on the seventh day from all his work which he had made.',
                 'And God blessed the seventh day, and sanctified it: because that in it he had rested from all his work which God created and made.'],
    ('John', 1): ['In the beginning was the Word, and the Word was with God, and the Word was God.',
                  'The same was in the beginning with God.',
                  'All things were made by him; and without him was not any thing made that was made.',
                  'In him was life; and the life was the light of men.',
                  'And the light shineth in darkness; and the darkness comprehended it not.'],
}
MALAYALAM = {
    (1, 1): ['ആദിയിൽ ദൈവം ആകാശവും ഭൂമിയും സൃഷ്ടിച്ചു.',
             'ഭൂമി പാഴും ശൂന്യവുമായിരുന്നു; ആഴത്തിന്മീതെ ഇരുൾ ഉണ്ടായിരുന്നു. ദൈവത്തിന്റെ ആത്മാവു വെള്ളത്തിൻമീതെ പരിവർത്തിച്ചുകൊണ്ടിരുന്നു.',
             'വെളിച്ചം ഉണ്ടാകട്ടെ എന്നു ദൈവം കല്പിച്ചു; വെളിച്ചം ഉണ്ടായി.',
             'വെളിച്ചം നല്ലതു എന്നു ദൈവം കണ്ടു; ദൈവം വെളിച്ചവും ഇരുളും തമ്മിൽ വേർപിരിച്ചു.',
             'ദൈവം വെളിച്ചത്തിന്നു പകൽ എന്നും ഇരുളിന്നു രാത്രി എന്നും പേരിട്ടു; സന്ധ്യയായി ഉഷസ്സുമായി ഒന്നാം ദിവസം.'],
    (1, 2): ['ഇങ്ങനെ ആകാശവും ഭൂമിയും അവയിലെ സകലസേനയും തികഞ്ഞു.',
             'താൻ ചെയ്ത പ്രവൃത്തി ദൈവം ഏഴാം ദിവസത്തിൽ തികെച്ചു; താൻ ചെയ്ത സകലപ്രവൃത്തിയിൽനിന്നും ഏഴാം ദിവസം നിവൃത്തനായി.'],
    (43, 1): ['ആദിയിൽ വചനം ഉണ്ടായിരുന്നു; വചനം ദൈവത്തോടുകൂടെ ആയിരുന്നു; വചനം ദൈവം ആയിരുന്നു.',
              'അവൻ ആദിയിൽ ദൈവത്തോടുകൂടെ ആയിരുന്നു.',
              'സകലവും അവൻ മുഖാന്തരം ഉളവായി; ഉളവായതു ഒന്നും അവനെ കൂടാതെ ഉളവായതല്ല.'],
}


def create(name, script, rows):
    path = os.path.join(ASSETS, name)
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    db.executescript(script + 'create table android_metadata (locale TEXT); insert into android_metadata values (\'en_US\');')
    for sql, values in rows:
        db.executemany(sql, values)
    db.commit()
    db.close()


create('BIBLE.sqlite', 'create table books (book_number integer, osis text, human text, chapters integer);'
       'create table verses (book text, verse real, unformatted text);',
       [('insert into books values (?, ?, ?, ?)', [(n, o, e, c) for n, o, e, m, c in BOOKS]),
        ('insert into verses values (?, ?, ?)', [(osis, chapter + (i + 1) / 1000, text)
                                                 for (osis, chapter), texts in ENGLISH.items() for i, text in enumerate(texts)])])
create('BIBLE_MALAYALAM.sqlite', 'create table books (id integer, name text, english text, chapters integer);'
       'create table verses (book_id integer, chapter integer, verse integer, text text);',
       [('insert into books values (?, ?, ?, ?)', [(n, m, e, c) for n, o, e, m, c in BOOKS]),
        ('insert into verses values (?, ?, ?, ?)', [(book, chapter, i + 1, text)
                                                    for (book, chapter), texts in MALAYALAM.items() for i, text in enumerate(texts)])])
