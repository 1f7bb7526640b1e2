-- The junk scanner's path rules, shipped as assets/data/garbage_paths.db (scripts/make-garbage-db.py).
-- Paths are relative to the external storage root. packageName 'unknow' marks rules for any phone;
-- garbagetype TYPE_AD sends a path to the ad group, other types to the app's cache group, and all
-- paths of an app that is not installed to the leftovers group.
CREATE TABLE app_info_clean (id INTEGER PRIMARY KEY, packageName TEXT, appName TEXT);
CREATE TABLE file_path_info_clean (id INTEGER PRIMARY KEY, packageName TEXT, appName TEXT,
    garbagetype TEXT, garbagename TEXT, filePath TEXT);
INSERT INTO app_info_clean VALUES (1, 'unknow', 'Other');
INSERT INTO app_info_clean VALUES (2, 'com.tencent.mm', 'WeChat');
INSERT INTO app_info_clean VALUES (3, 'com.ss.android.ugc.aweme', 'Douyin');
INSERT INTO app_info_clean VALUES (4, 'com.smile.gifmaker', 'Kuaishou');
INSERT INTO file_path_info_clean VALUES (1, 'unknow', 'Other', 'TYPE_AD', 'Ad files', '.adcache');
INSERT INTO file_path_info_clean VALUES (2, 'unknow', 'Other', 'TYPE_AD', 'Ad splash images', 'splashad');
INSERT INTO file_path_info_clean VALUES (3, 'unknow', 'Other', 'TYPE_CACHE', 'Log files', 'logs');
INSERT INTO file_path_info_clean VALUES (4, 'com.tencent.mm', 'WeChat', 'TYPE_CACHE', 'WeChat cache', 'tencent/MicroMsg/cache');
INSERT INTO file_path_info_clean VALUES (5, 'com.tencent.mm', 'WeChat', 'TYPE_AD', 'WeChat ad pages', 'tencent/MicroMsg/sns_ad_landingpages');
INSERT INTO file_path_info_clean VALUES (6, 'com.ss.android.ugc.aweme', 'Douyin', 'TYPE_CACHE', 'Douyin cache', 'Android/data/com.ss.android.ugc.aweme/cache');
INSERT INTO file_path_info_clean VALUES (7, 'com.smile.gifmaker', 'Kuaishou', 'TYPE_CACHE', 'Kuaishou cache', 'Android/data/com.smile.gifmaker/cache');
