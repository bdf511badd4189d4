-- Internet orders (ids 8000-8999): user "zamowienia" and map 8000 with parcels for Backorder's
-- getAllotmentsByNumber (GESDZI dictionary attributes, number in group "Działki") and
-- getAllotmentsByAddress (the parcel's own address or its GEPADR address point). Codes, attributes
-- and the relation are looked up by name, so rows another data file defines under the same name are reused.
SET NAMES utf8mb4;
INSERT INTO UserTbl (c_id, c_name, c_password, c_description, c_group_id) VALUES (8001, 'zamowienia', 'zamowienia{t:-}', 'Zamówienia', 1);
INSERT INTO MapTbl (c_id, c_name) VALUES (8000, 'Zamówienia');
INSERT INTO ConfigurationTbl (c_id, c_name) VALUES (8000, 'Zamówienia');
INSERT INTO MapConfigTbl (c_id, c_map_id, c_configuration_id) VALUES (8000, 8000, 8000);
INSERT INTO CategoryTbl (c_id, c_name) VALUES (8000, 'Zamówienia');
INSERT INTO GroupTbl (c_id, c_category_id, c_name) VALUES (8000, 8000, 'Działki'), (8001, 8000, 'Adresy');
INSERT IGNORE INTO CodeTbl (c_id, c_group_id, c_name, c_desc, c_type) VALUES (8000, 8000, 'GESDZI', 'Działka ewidencyjna', 3),
 (8001, 8001, 'GEPADR', 'Punkt adresowy', 1);

CREATE TEMPORARY TABLE z_attr (id INT, code VARCHAR(64), grp INT, name VARCHAR(64), type INT);
INSERT INTO z_attr VALUES (8001, 'GESDZI', NULL, 'Jednostka_ewidencyjna', 4), (8002, 'GESDZI', NULL, 'Obręb', 4),
 (8003, 'GESDZI', NULL, 'Arkusz_ewidencyjny', 4), (8004, NULL, 8000, '_number', 0), (8005, NULL, 8000, 'MJS', 4),
 (8006, NULL, 8000, 'ULI', 4), (8007, NULL, 8000, 'NPD', 0), (8008, 'GEPADR', NULL, 'MJS', 4), (8009, 'GEPADR', NULL, 'ULI', 4),
 (8010, 'GEPADR', NULL, 'NPD', 0);
INSERT INTO AttributeTbl (c_id, c_attr_id, c_group_id, c_code_id, c_name, c_type)
 SELECT r.id, r.id, r.grp, c.c_id, r.name, r.type FROM z_attr r LEFT JOIN CodeTbl c ON c.c_name = r.code
 WHERE r.grp IS NOT NULL OR NOT EXISTS (SELECT 1 FROM AttributeTbl a WHERE a.c_name = r.name AND (a.c_code_id = c.c_id OR a.c_group_id = c.c_group_id));
INSERT INTO RelationDefTbl (c_id, c_name) SELECT 8000, 'Punkty adresowe obiektu NMW' FROM DUAL
 WHERE NOT EXISTS (SELECT 1 FROM RelationDefTbl WHERE c_name = 'Punkty adresowe obiektu NMW');
INSERT INTO CodeRelationTbl (c_id, c_code_id, c_rel_id) SELECT 8000, c.c_id, d.c_id FROM CodeTbl c, RelationDefTbl d
 WHERE c.c_name = 'GESDZI' AND d.c_name = 'Punkty adresowe obiektu NMW'
 AND NOT EXISTS (SELECT 1 FROM CodeRelationTbl x WHERE x.c_code_id = c.c_id AND x.c_rel_id = d.c_id);

-- Parcels 8001 and 8002: number 15/2 in unit 8101, precinct 8201, sheets 8301 and 8302. Parcel 8003 has
-- its own address (town 8401, street 8501, number 12); parcel 8004 has address point 8005 (number 1A).
INSERT INTO ObjectTbl (c_id, c_map_id, c_code_id, c_ext_id) SELECT o.id, 8000, c.c_id, CONCAT('Z', o.id)
 FROM (SELECT 8001 id, 'GESDZI' code UNION SELECT 8002, 'GESDZI' UNION SELECT 8003, 'GESDZI' UNION SELECT 8004, 'GESDZI'
 UNION SELECT 8005, 'GEPADR') o JOIN CodeTbl c ON c.c_name = o.code;
CREATE TEMPORARY TABLE z_val (obj INT, code VARCHAR(64), name VARCHAR(64), val VARCHAR(64));
INSERT INTO z_val VALUES (8001, 'GESDZI', 'Jednostka_ewidencyjna', '8101'), (8001, 'GESDZI', 'Obręb', '8201'),
 (8001, 'GESDZI', 'Arkusz_ewidencyjny', '8301'), (8001, 'Działki', '_number', '15/2'),
 (8002, 'GESDZI', 'Jednostka_ewidencyjna', '8101'), (8002, 'GESDZI', 'Obręb', '8201'),
 (8002, 'GESDZI', 'Arkusz_ewidencyjny', '8302'), (8002, 'Działki', '_number', '15/2'),
 (8003, 'Działki', 'MJS', '8401'), (8003, 'Działki', 'ULI', '8501'), (8003, 'Działki', 'NPD', '12'),
 (8005, 'GEPADR', 'MJS', '8401'), (8005, 'GEPADR', 'ULI', '8501'), (8005, 'GEPADR', 'NPD', '1A');
CREATE TEMPORARY TABLE z_a AS SELECT v.obj, v.val, a.c_id attr, a.c_type type FROM z_val v JOIN AttributeTbl a ON a.c_name = v.name
 AND a.c_id = (SELECT MIN(b.c_id) FROM AttributeTbl b LEFT JOIN CodeTbl c ON c.c_id = b.c_code_id OR c.c_group_id = b.c_group_id
  LEFT JOIN GroupTbl g ON g.c_id = b.c_group_id WHERE b.c_name = v.name AND (c.c_name = v.code OR g.c_name = v.code));
INSERT INTO ObAttrDictTbl (c_object_id, c_attribute_id, c_map_id, c_value) SELECT obj, attr, 8000, val FROM z_a WHERE type = 4;
INSERT INTO ObAttrStringTbl (c_object_id, c_attribute_id, c_map_id, c_value) SELECT obj, attr, 8000, val FROM z_a WHERE type = 0;
INSERT INTO ObjectInRelTbl (c_code_rel_id, c_object1_id, c_object2_id) SELECT cr.c_id, 8004, 8005 FROM CodeRelationTbl cr
 JOIN CodeTbl c ON c.c_id = cr.c_code_id JOIN RelationDefTbl d ON d.c_id = cr.c_rel_id
 WHERE c.c_name = 'GESDZI' AND d.c_name = 'Punkty adresowe obiektu NMW';
