-- Register jobs (RegisterTest): map 2000 with G5 parcels, a subject, a register unit, a share and documents,
-- users "rejestr" (rights 8/2 and 8/8) and "rejestr2" (subject 2101 only, no feature rights).
-- Code, relation and attribute names are global: they are added only when missing and used by name.
SET NAMES utf8mb4;
INSERT INTO MapTbl (c_id, c_name, c_teryt) VALUES (2000, 'Rejestr', '0201011');
INSERT INTO ConfigurationTbl (c_id, c_name, c_scale) VALUES (2000, 'Rejestr', 1000);
INSERT INTO MapConfigTbl (c_id, c_map_id, c_configuration_id) VALUES (2000, 2000, 2000);
INSERT INTO CategoryTbl (c_id, c_name) VALUES (2000, 'Rejestr');
INSERT INTO GroupTbl (c_id, c_category_id, c_name) VALUES (2000, 2000, 'Rejestr G5');
INSERT IGNORE INTO CodeTbl (c_id, c_group_id, c_name, c_desc, c_type) VALUES (2001, 2000, 'GESDZI', 'Działka', 3),
 (2002, 2000, 'G5JDR', 'Jednostka rejestrowa', 5), (2003, 2000, 'G5UDZ', 'Udział', 5), (2004, 2000, 'G5OSF', 'Osoba fizyczna', 5),
 (2005, 2000, 'G5DOK', 'Dokument', 5);
INSERT INTO ObjectTbl (c_id, c_map_id, c_code_id, c_ext_id)
 WITH o(id, code, ext) AS (VALUES (2001, 'GESDZI', '0201011.0001.21'), (2002, 'GESDZI', '0201011.0001.22/1'), (2011, 'G5OSF', '2101'),
  (2021, 'G5JDR', 'JDR-2021'), (2031, 'G5UDZ', 'UDZ-2031'), (2041, 'G5DOK', 'DOK-2041'), (2042, 'G5DOK', 'DOK-2042'))
 SELECT o.id, 2000, c.c_id, o.ext FROM o JOIN CodeTbl c ON c.c_name = o.code;
INSERT INTO AttributeTbl (c_id, c_attr_id, c_code_id, c_name, c_type)
 WITH n(id, code, name) AS (VALUES (2001, 'GESDZI', 'IG5'), (2002, 'G5UDZ', 'G5UD'), (2003, 'G5OSF', 'G5NZW'), (2004, 'G5OSF', 'G5PIM'),
  (2005, 'G5OSF', 'G5PSL'), (2006, 'G5DOK', 'G5KDK'), (2007, 'G5DOK', 'G5SYG'), (2008, 'G5OSF', 'G5OIM'))
 SELECT n.id, n.id, c.c_id, n.name, IF(n.name = 'G5UD', 3, 0) FROM n JOIN CodeTbl c ON c.c_name = n.code
 WHERE NOT EXISTS (SELECT 1 FROM AttributeTbl a WHERE a.c_name = n.name AND (a.c_code_id = c.c_id OR a.c_group_id = c.c_group_id));
INSERT INTO ObAttrStringTbl (c_object_id, c_attribute_id, c_map_id, c_value)
 WITH v(id, name, val) AS (VALUES (2001, 'IG5', '0201011.0001.21'), (2002, 'IG5', '0201011.0001.22/1'),
  (2011, 'G5NZW', 'Kowalski'), (2011, 'G5PIM', 'Jan'), (2011, 'G5OIM', 'Adam'), (2011, 'G5PSL', '70010112345'), (2041, 'G5KDK', '5'),
  (2041, 'G5SYG', 'KW/BAZA/21'), (2042, 'G5KDK', '2'), (2042, 'G5SYG', 'Rep. A 22/2011'))
 SELECT v.id, (SELECT MIN(a.c_id) FROM AttributeTbl a WHERE a.c_name = v.name AND (a.c_code_id = c.c_id OR a.c_group_id = c.c_group_id)),
  2000, v.val FROM v JOIN ObjectTbl o ON o.c_id = v.id JOIN CodeTbl c ON c.c_id = o.c_code_id;
INSERT INTO ObAttrPartTbl (c_object_id, c_attribute_id, c_map_id, c_value)
 SELECT 2031, MIN(a.c_id), 2000, '1/1' FROM AttributeTbl a JOIN CodeTbl c ON c.c_name = 'G5UDZ'
 WHERE a.c_name = 'G5UD' AND (a.c_code_id = c.c_id OR a.c_group_id = c.c_group_id);
INSERT INTO RelationDefTbl (c_id, c_name)
 WITH r(id, name) AS (VALUES (2001, 'G5RJDR'), (2002, 'G5RWŁS'), (2003, 'G5RPOD'), (2004, 'G5RPWŁ'))
 SELECT r.id, r.name FROM r WHERE NOT EXISTS (SELECT 1 FROM RelationDefTbl d WHERE d.c_name = r.name);
INSERT INTO CodeRelationTbl (c_id, c_code_id, c_rel_id)
 SELECT x.id, x.code, x.rel FROM (WITH r(id, code, name) AS (VALUES (2001, 'GESDZI', 'G5RJDR'), (2002, 'G5UDZ', 'G5RWŁS'),
  (2003, 'G5UDZ', 'G5RPOD'), (2004, 'GESDZI', 'G5RPWŁ'))
  SELECT r.id, c.c_id code, (SELECT MIN(d.c_id) FROM RelationDefTbl d WHERE d.c_name = r.name) rel FROM r JOIN CodeTbl c ON c.c_name = r.code) x
 WHERE NOT EXISTS (SELECT 1 FROM CodeRelationTbl y WHERE y.c_code_id = x.code AND y.c_rel_id = x.rel);
INSERT INTO ObjectInRelTbl (c_code_rel_id, c_object1_id, c_object2_id)
 WITH r(code, name, source, target) AS (VALUES ('GESDZI', 'G5RJDR', 2001, 2021), ('G5UDZ', 'G5RWŁS', 2031, 2021),
  ('G5UDZ', 'G5RPOD', 2031, 2011), ('GESDZI', 'G5RPWŁ', 2001, 2041), ('GESDZI', 'G5RPWŁ', 2002, 2042))
 SELECT (SELECT MIN(cr.c_id) FROM CodeRelationTbl cr JOIN CodeTbl c ON c.c_id = cr.c_code_id JOIN RelationDefTbl d ON d.c_id = cr.c_rel_id
  WHERE c.c_name = r.code AND d.c_name = r.name), r.source, r.target FROM r;
INSERT INTO UserGroupTbl (c_id, c_name) VALUES (2000, 'Rejestr'), (2001, 'Rejestr ograniczony');
INSERT INTO UserRigthGroupTbl (c_usergroup_id, c_rightgroup_id) VALUES (2000, 2000), (2001, 2001);
INSERT INTO UserTbl (c_id, c_name, c_password, c_description, c_group_id) VALUES
 (2000, 'rejestr', 'rejestr{t:-}', 'Jan Rejestrator', 2000), (2001, 'rejestr2', 'rejestr{t:-}', 'Ewa Ograniczona', 2001);
INSERT INTO RightTbl (c_rightgroup_id, c_instance_type, c_instance_id, c_rights) VALUES (2000, 8, 2, 1), (2000, 8, 8, 1), (2001, 9, 2000, 1);
INSERT INTO SubjectTbl (c_id, c_ext_id, c_name) VALUES (2000, 2101, 'Kowalski Jan'), (2001, 2102, 'Gmina Testowa');
