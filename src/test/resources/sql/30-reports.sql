-- Reports and documents sample (ids 1000-1999): map 1000 "Raportowo" with one register unit (G5JDR 1003),
-- two parcels (1031 with sheet AR_3 in G5IDD, 1032 with the dictionary sheet "XVII"), owners Wójcik (1/2)
-- and the Nowak marriage (1/2), manager Gmina Raportowo, soil classes, a land-register document and two
-- document files (alias SZKICE). Codes, attributes and relations are looked up by name (CodeTbl.c_name
-- is unique), so rows another data file already defines under the same name are reused, not doubled.
SET NAMES utf8mb4;
INSERT INTO MapTbl (c_id, c_name, c_teryt) VALUES (1000, 'Raportowo', '1465011');
INSERT INTO ConfigurationTbl (c_id, c_name) VALUES (1000, 'Raporty');
INSERT INTO MapConfigTbl (c_id, c_map_id, c_configuration_id) VALUES (1000, 1000, 1000);
INSERT INTO CategoryTbl (c_id, c_name) VALUES (1000, 'EGiB raporty');
INSERT INTO GroupTbl (c_id, c_category_id, c_name) VALUES (1000, 1000, 'EGiB raporty');
INSERT IGNORE INTO CodeTbl (c_id, c_group_id, c_name, c_desc, c_type) VALUES
 (1000, 1000, 'GESDZI', 'Działka ewidencyjna', 3), (1001, 1000, 'GESOBR', 'Obręb', 3),
 (1002, 1000, 'G5JEW', 'Jednostka ewidencyjna', 3), (1003, 1000, 'G5JDR', 'Jednostka rejestrowa', 5),
 (1004, 1000, 'G5UDZ', 'Udział własności', 5), (1005, 1000, 'G5UDW', 'Udział władania', 5),
 (1006, 1000, 'G5OSF', 'Osoba fizyczna', 5), (1007, 1000, 'G5INS', 'Instytucja', 5),
 (1008, 1000, 'G5MLZ', 'Małżeństwo', 5), (1009, 1000, 'G5KLU', 'Klasoużytek', 5),
 (1010, 1000, 'G5ADR', 'Adres', 5), (1011, 1000, 'G5DOK', 'Dokument', 5);
INSERT INTO DictionaryDefTbl (c_id, c_name) VALUES (1000, 'G5OFU'), (1001, 'G5RWD'), (1002, 'Arkusz_ewidencyjny');
INSERT INTO DictionaryEntryTbl (c_id, c_dictionary_def_id, c_value, c_description) VALUES
 (1000, 1000, 'R', 'grunty orne'), (1001, 1000, 'Br', 'grunty rolne zabudowane'), (1002, 1000, 'Ls', 'lasy'),
 (1003, 1001, '3', 'trwały zarząd'), (1004, 1002, 'XVII', 'arkusz siedemnasty');

CREATE TEMPORARY TABLE r_attr (id INT, code VARCHAR(64), name VARCHAR(64), type INT, dict INT);
INSERT INTO r_attr VALUES (1000, 'GESDZI', 'G5IDD', 0, NULL), (1001, 'GESDZI', 'G5PEW', 1, NULL),
 (1002, 'GESDZI', 'Arkusz_ewidencyjny', 4, 1002), (1003, 'GESOBR', 'G5NRO', 0, NULL), (1004, 'GESOBR', 'G5NAZ', 0, NULL),
 (1005, 'G5JEW', 'G5IDJ', 0, NULL), (1006, 'G5JDR', 'G5IJR', 0, NULL), (1007, 'G5UDZ', 'G5UD', 3, NULL),
 (1008, 'G5UDW', 'G5UD', 3, NULL), (1009, 'G5UDW', 'G5RWD', 4, 1001), (1010, 'G5OSF', 'G5PIM', 0, NULL),
 (1011, 'G5OSF', 'G5NZW', 0, NULL), (1012, 'G5OSF', 'G5OIM', 0, NULL), (1013, 'G5OSF', 'G5MIM', 0, NULL),
 (1014, 'G5INS', 'G5NPE', 0, NULL), (1015, 'G5INS', 'G5RGN', 0, NULL), (1016, 'G5KLU', 'G5OFU', 4, 1000),
 (1017, 'G5KLU', 'G5OZU', 0, NULL), (1018, 'G5KLU', 'G5OZK', 0, NULL), (1019, 'G5KLU', 'G5PEW', 1, NULL),
 (1020, 'G5ADR', 'G5MSC', 0, NULL), (1021, 'G5ADR', 'G5ULC', 0, NULL), (1022, 'G5ADR', 'G5NRA', 0, NULL),
 (1023, 'G5ADR', 'G5NRL', 0, NULL), (1024, 'G5DOK', 'G5KDK', 0, NULL), (1025, 'G5DOK', 'G5SYG', 0, NULL);
INSERT INTO AttributeTbl (c_id, c_attr_id, c_code_id, c_dictionary_def_id, c_name, c_type)
 SELECT r.id, r.id, c.c_id, r.dict, r.name, r.type FROM r_attr r JOIN CodeTbl c ON c.c_name = r.code
 WHERE NOT EXISTS (SELECT 1 FROM AttributeTbl a WHERE a.c_name = r.name AND (a.c_code_id = c.c_id OR a.c_group_id = c.c_group_id));

CREATE TEMPORARY TABLE r_rel (id INT, code VARCHAR(64), name VARCHAR(64));
INSERT INTO r_rel VALUES (1000, 'GESOBR', 'G5RJEW'), (1001, 'G5JDR', 'G5ROBR'), (1002, 'GESDZI', 'G5RJDR'),
 (1003, 'G5UDZ', 'G5RWŁS'), (1004, 'G5UDW', 'G5RWŁD'), (1005, 'G5UDZ', 'G5RPOD'), (1006, 'G5UDW', 'G5RPOD'),
 (1007, 'G5MLZ', 'G5RMĄŻ'), (1008, 'G5MLZ', 'G5RŻONA'), (1009, 'G5KLU', 'G5RDZE'), (1010, 'GESDZI', 'G5RADR'),
 (1011, 'G5OSF', 'G5RADR'), (1012, 'G5INS', 'G5RADR'), (1013, 'GESDZI', 'G5RPWŁ');
INSERT INTO RelationDefTbl (c_id, c_name) SELECT MIN(id), name FROM r_rel r
 WHERE NOT EXISTS (SELECT 1 FROM RelationDefTbl d WHERE d.c_name = r.name) GROUP BY name;
INSERT INTO CodeRelationTbl (c_id, c_code_id, c_rel_id)
 SELECT r.id, c.c_id, (SELECT MIN(d.c_id) FROM RelationDefTbl d WHERE d.c_name = r.name) FROM r_rel r JOIN CodeTbl c ON c.c_name = r.code
 WHERE NOT EXISTS (SELECT 1 FROM CodeRelationTbl x JOIN RelationDefTbl d ON d.c_id = x.c_rel_id WHERE x.c_code_id = c.c_id AND d.c_name = r.name);

CREATE TEMPORARY TABLE r_obj (id INT, code VARCHAR(64));
INSERT INTO r_obj VALUES (1001, 'G5JEW'), (1002, 'GESOBR'), (1003, 'G5JDR'), (1011, 'G5UDZ'), (1012, 'G5UDZ'),
 (1013, 'G5UDW'), (1021, 'G5OSF'), (1023, 'G5MLZ'), (1024, 'G5OSF'), (1025, 'G5OSF'), (1026, 'G5INS'),
 (1031, 'GESDZI'), (1032, 'GESDZI'), (1041, 'G5ADR'), (1042, 'G5ADR'), (1051, 'G5DOK'), (1061, 'G5KLU'),
 (1062, 'G5KLU'), (1063, 'G5KLU');
INSERT INTO ObjectTbl (c_id, c_map_id, c_code_id, c_ext_id)
 SELECT r.id, 1000, c.c_id, CONCAT('R', r.id) FROM r_obj r JOIN CodeTbl c ON c.c_name = r.code;

CREATE TEMPORARY TABLE r_val (obj INT, name VARCHAR(64), val VARCHAR(255));
INSERT INTO r_val VALUES (1001, 'G5IDJ', '146501_1'), (1002, 'G5NRO', '0005'), (1002, 'G5NAZ', 'Raportowo'),
 (1003, 'G5IJR', '146501_1.0005.G12'), (1011, 'G5UD', '1/2'), (1012, 'G5UD', '1/2'), (1013, 'G5UD', '1/1'),
 (1013, 'G5RWD', '3'), (1021, 'G5PIM', 'Łukasz'), (1021, 'G5NZW', 'Wójcik'), (1021, 'G5OIM', 'Adam'),
 (1021, 'G5MIM', 'Ewa'), (1024, 'G5PIM', 'Piotr'), (1024, 'G5NZW', 'Nowak'), (1025, 'G5PIM', 'Zofia'),
 (1025, 'G5NZW', 'Nowak'), (1026, 'G5NPE', 'Gmina Raportowo'), (1026, 'G5RGN', '000123456'),
 (1031, 'G5IDD', '146501_1.0005.AR_3.12/4'), (1031, 'G5PEW', '12500'), (1032, 'G5IDD', '146501_1.0005.7'),
 (1032, 'G5PEW', '2500'), (1032, 'Arkusz_ewidencyjny', 'XVII'), (1041, 'G5MSC', 'Raportowo'),
 (1041, 'G5ULC', 'Łąkowa'), (1041, 'G5NRA', '7'), (1042, 'G5MSC', 'Raportowo'), (1042, 'G5ULC', 'Żytnia'),
 (1042, 'G5NRA', '3'), (1042, 'G5NRL', '5'), (1051, 'G5KDK', '5'), (1051, 'G5SYG', 'WA1M/00012345/6'),
 (1061, 'G5OFU', 'R'), (1061, 'G5OZU', 'R'), (1061, 'G5OZK', 'IIIa'), (1061, 'G5PEW', '10000'),
 (1062, 'G5OFU', 'Br'), (1062, 'G5OZU', 'R'), (1062, 'G5OZK', 'IVa'), (1062, 'G5PEW', '2500'),
 (1063, 'G5OFU', 'Ls'), (1063, 'G5OZU', 'Ls'), (1063, 'G5OZK', 'V'), (1063, 'G5PEW', '2500');
CREATE TEMPORARY TABLE r_va AS SELECT v.obj, a.c_id attr, a.c_type type, a.c_dictionary_def_id dict, v.val
 FROM r_val v JOIN ObjectTbl o ON o.c_id = v.obj JOIN CodeTbl c ON c.c_id = o.c_code_id
 JOIN AttributeTbl a ON a.c_name = v.name AND (a.c_code_id = c.c_id OR a.c_group_id = c.c_group_id);
INSERT INTO ObAttrStringTbl SELECT obj, attr, 1000, val FROM r_va WHERE type = 0;
INSERT INTO ObAttrDoubleTbl SELECT obj, attr, 1000, val FROM r_va WHERE type = 1;
INSERT INTO ObAttrPartTbl SELECT obj, attr, 1000, val FROM r_va WHERE type = 3;
INSERT INTO ObAttrDictTbl SELECT obj, attr, 1000, e.c_id, val FROM r_va JOIN DictionaryEntryTbl e
 ON e.c_dictionary_def_id = r_va.dict AND e.c_value = r_va.val WHERE type = 4;

-- source object, relation (of the source's code), target object
CREATE TEMPORARY TABLE r_link (a INT, name VARCHAR(64), b INT);
INSERT INTO r_link VALUES (1002, 'G5RJEW', 1001), (1003, 'G5ROBR', 1002), (1031, 'G5RJDR', 1003),
 (1032, 'G5RJDR', 1003), (1011, 'G5RWŁS', 1003), (1012, 'G5RWŁS', 1003), (1013, 'G5RWŁD', 1003),
 (1011, 'G5RPOD', 1021), (1012, 'G5RPOD', 1023), (1013, 'G5RPOD', 1026), (1023, 'G5RMĄŻ', 1024),
 (1023, 'G5RŻONA', 1025), (1061, 'G5RDZE', 1031), (1062, 'G5RDZE', 1031), (1063, 'G5RDZE', 1032),
 (1031, 'G5RADR', 1041), (1021, 'G5RADR', 1042), (1031, 'G5RPWŁ', 1051);
INSERT INTO ObjectInRelTbl (c_code_rel_id, c_object1_id, c_object2_id)
 SELECT (SELECT MIN(x.c_id) FROM CodeRelationTbl x JOIN RelationDefTbl d ON d.c_id = x.c_rel_id
   WHERE x.c_code_id = o.c_code_id AND d.c_name = l.name), l.a, l.b FROM r_link l JOIN ObjectTbl o ON o.c_id = l.a;

INSERT INTO DocumentTypeTbl (c_id, c_name) VALUES (1000, 'Szkic polowy');
INSERT INTO DocumentTbl (c_id, c_object_id, c_documenttype_id, c_name, c_description, c_filename, c_alias) VALUES
 (1000, 1031, 1000, 'Szkic 12/4', 'Szkic z pomiaru działki', 'szkice/szkic-12-4.txt', 'SZKICE'),
 (1001, 1031, 1000, 'Opis topograficzny', NULL, 'opis.txt', 'SZKICE');
