-- Sample map 1 (SQL path, c_flags = 0) for IGraphics: classification, attributes, dictionaries, objects
-- with point/curve/area geometry, relations, symbols and rasters. Ids 1-999. Geometry BLOBs are in the
-- gim.graph.CurveExt2D / inet.common.impexp.giv byte formats (big-endian ints and doubles).
SET NAMES utf8mb4;
INSERT INTO MapTbl VALUES (1, 'Gmina Testowa', '0201011', 1000, 2000, 5000, 6000);
INSERT INTO ConfigurationTbl VALUES (1, 'Ewidencja', 1000);
INSERT INTO MapConfigTbl VALUES (1, 1, 1, 0, NULL);
-- configuration 2 of map 1: its id is not the map's
INSERT INTO MapConfigTbl VALUES (2, 1, 1, 0, NULL);
INSERT INTO CategoryTbl VALUES (1, 'Ewidencja gruntów', 'Mapa ewidencyjna', 1), (2, 'Uzbrojenie terenu', NULL, 2);
INSERT INTO GroupTbl VALUES (1, 1, 'Jednostki administracyjne', NULL, 1), (2, 1, 'Działki', 'Działki ewidencyjne', 2),
 (3, 1, 'Punkty graniczne', NULL, 3), (4, 2, 'Przewody wodociągowe', NULL, 1);
-- c_id, group, name, desc, type, flags, zoom, zoom_to, default attribute, order
INSERT INTO CodeTbl VALUES (1, 1, 'GESOBR', 'Obręb ewidencyjny', 3, 0, 0, NULL, 5, 1),
 (2, 1, 'GESAEW', 'Arkusz ewidencyjny', 3, 0, 0, NULL, NULL, 2), (3, 2, 'GESGPG', 'Jednostka rejestrowa', 5, 0, 0, NULL, 6, 1),
 (4, 2, 'GESDZI', 'Działka ewidencyjna', 3, 1, 0, 5000, 1, 2), (5, 3, 'GESPKT', 'Punkt graniczny', 1, 0, 0, 2000, NULL, 1),
 (6, 4, 'GUSWWY', 'Przewód wodociągowy', 2, 0, 0, NULL, NULL, 1);
INSERT INTO CodeConfigTbl VALUES (1, 1, 255, 1, 0.5), (2, 1, 0, 1, 0.2), (3, 1, 0, 2, 0), (4, 1, 16711680, 3, 0.3),
 (5, 1, 0, 4, 0), (6, 1, 65280, 2, 0.7);
INSERT INTO CodeMapTbl VALUES (1, 1), (2, 1), (3, 1), (4, 1), (5, 1), (6, 1);
INSERT INTO ActionCodeTbl VALUES (1, 4, 10);
INSERT INTO UnitTbl VALUES (1, 'ha', 10000, 0, 0);
INSERT INTO FormatTbl VALUES (1, '#0.00');
INSERT INTO DictionaryDefTbl VALUES (1, 'Rodzaje użytków'), (2, 'Arkusze');
INSERT INTO DictionaryEntryTbl VALUES (1, 1, 'R', 'Grunty orne', 1), (2, 1, 'B', 'Tereny mieszkaniowe', 2),
 (3, 2, '0201011.0001.1', 'Arkusz 1', 1), (4, 2, '0299999.0001.1', 'Arkusz innej gminy', 2);
-- c_id, attr_id, group, code, dictionary, name, desc, memo, type, unit, flags, format, order
INSERT INTO AttributeTbl VALUES (1, 1, NULL, 4, NULL, 'IG5', 'Identyfikator', NULL, 0, NULL, 0, NULL, 1),
 (2, 2, NULL, 4, NULL, 'G5PEW', 'Pole ewidencyjne', 'w hektarach', 1, 1, 0, 1, 2),
 (3, 3, NULL, 4, 1, 'OFU', 'Rodzaj użytku', NULL, 4, NULL, 0, NULL, 3),
 (4, 4, NULL, 4, NULL, '_geodesy_area', 'Pole geodezyjne', NULL, 1, NULL, 0, NULL, 4),
 (5, 1, NULL, 1, NULL, 'IG5', 'Identyfikator', NULL, 0, NULL, 0, NULL, 1),
 (6, 1, NULL, 3, NULL, 'IG5', 'Identyfikator', NULL, 0, NULL, 0, NULL, 1),
 (7, 5, NULL, 2, 2, 'Arkusz_ewidencyjny', 'Arkusz', NULL, 4, NULL, 0, NULL, 1),
 (8, 6, 2, NULL, NULL, 'Uwagi', 'Uwagi', NULL, 0, NULL, 0, NULL, 9),
 (9, 7, NULL, 5, NULL, 'Data_pomiaru', 'Data pomiaru', NULL, 2, NULL, 0, NULL, 1);
INSERT INTO AttrMapTbl VALUES (1, 1), (2, 1), (3, 1), (4, 1), (5, 1), (6, 1), (7, 1);
INSERT INTO ObjectTbl VALUES (1, 1, 1, 'OBR-1', 'Obręb 0001'), (2, 1, 2, 'AEW-1', 'Arkusz 1'), (3, 1, 3, 'JRG-1', 'JRG 1'),
 (4, 1, 4, 'DZ-1', 'Działka 1/1'), (5, 1, 4, 'DZ-2', 'Działka 1/2'), (6, 1, 5, 'PKT-101', 'Punkt 101'), (7, 1, 6, 'WOD-1', 'Wodociąg W1'),
 (8, 1, 6, 'WOD-2', 'Wodociąg W2'); -- 8 has no geometry row
INSERT INTO ExternalIdTbl VALUES (4, 'DZ-1'), (5, 'DZ-2');
INSERT INTO ObAttrStringTbl VALUES (1, 5, 1, '0201011.0001'), (3, 6, 1, '0201011.0001.G1'),
 (4, 1, 1, '0201011.0001.1/1'), (5, 1, 1, '0201011.0001.1/2'), (4, 8, 1, 'sporna granica');
INSERT INTO ObAttrDoubleTbl VALUES (4, 2, 1, 1234.5), (4, 4, 1, 10000), (5, 2, 1, 800);
INSERT INTO ObAttrDateTbl VALUES (6, 9, 1, '2020-05-01');
INSERT INTO ObAttrDictTbl VALUES (4, 3, 1, 1, 'R'), (2, 7, 1, 3, '0201011.0001.1');
INSERT INTO DescriptionTbl (c_id, c_object_id, c_value, c_x, c_y, c_height) VALUES (1, 4, '1/1', 1150, 5150, 2.5);
INSERT INTO RelationDefTbl VALUES (1, 'Punkty graniczne działki', 'Punkty graniczne');
INSERT INTO CodeRelationTbl VALUES (1, 4, 1);
INSERT INTO ObjectInRelTbl VALUES (1, 4, 6);
INSERT INTO SubjectTbl VALUES (1, 101, 'Gmina Testowa', 'Rynek 1'), (2, 102, 'Skarb Państwa', NULL);
INSERT INTO tblArea (cId, cMapId, cCodeId, cName, cBoundary, cGeometry, cEdges) VALUES
 (1, 1, 1, 'Obręb 0001', ST_GeomFromText('LINESTRING(1000 5000,2000 6000)'), 0x00000005408f40000000000040b3880000000000409f40000000000040b3880000000000409f40000000000040b7700000000000408f40000000000040b7700000000000408f40000000000040b3880000000000, NULL),
 (2, 1, 2, 'Arkusz 1', ST_GeomFromText('LINESTRING(1000 5000,1500 5500)'), 0x00000005408f40000000000040b3880000000000409770000000000040b3880000000000409770000000000040b57c0000000000408f40000000000040b57c0000000000408f40000000000040b3880000000000, NULL),
 (4, 1, 4, 'Działka 1/1', ST_GeomFromText('LINESTRING(1100 5100,1200 5200)'), 0x00000005409130000000000040b3ec00000000004092c0000000000040b3ec00000000004092c0000000000040b4500000000000409130000000000040b4500000000000409130000000000040b3ec0000000000, 0x0000000100000001000000003fe0000000000000),
 (5, 1, 4, 'Działka 1/2', ST_GeomFromText('LINESTRING(1200 5100,1300 5200)'), 0x000000054092c0000000000040b3ec0000000000409450000000000040b3ec0000000000409450000000000040b45000000000004092c0000000000040b45000000000004092c0000000000040b3ec0000000000, NULL);
INSERT INTO tblPoint (cId, cMapId, cCodeId, cName, cPoint, cSymbols) VALUES
 (3, 1, 3, 'JRG 1', ST_GeomFromText('POINT(1150 5150)'), NULL),
 (6, 1, 5, 'Punkt 101', ST_GeomFromText('POINT(1100 5100)'), 0x0000000100000001409130000000000040b3ec000000000000000000000000003ff0000000000000);
INSERT INTO tblCurve (cId, cMapId, cCodeId, cName, cBoundary, cGeometry, cGeometryUsage) VALUES
 (7, 1, 6, 'Wodociąg W1', ST_GeomFromText('LINESTRING(1050 5050,1250 5300)'), 0x00000003409068000000000040b3ba00000000004091f8000000000040b4b40000000000409388000000000040b4b40000000000, 1);
INSERT INTO tblSymbolDef VALUES (1, 'punkt_graniczny', -1, 0, 1, 0, 0x00000002bff000000000000000000000000000003ff00000000000000000000000000000);
INSERT INTO tblLineDef VALUES (1, 'ciagla'), (2, 'przerywana');
INSERT INTO tblHatchDef VALUES (1, 'ukosne');
INSERT INTO RasterTbl VALUES (1, 1, 2, 1000, 5000, 1500, 5500, 'http://127.0.0.1/wms/arkusze', 'EPSG:2177'),
 (2, 1, 1, 1000, 5000, 2000, 6000, 'http://127.0.0.1/wms/orto', 'EPSG:2177');
-- Rights: the admin's right group 1 sees everything above; user "grafik" (right group 2) sees map 1,
-- category 1, only group "Działki" with its codes, and only the IG5 attribute of GESDZI.
INSERT INTO RightTbl VALUES (1, 1, 1, 3), (1, 2, 1, 3), (1, 2, 2, 3), (1, 3, 1, 3), (1, 3, 2, 3), (1, 3, 3, 3), (1, 3, 4, 3),
 (1, 4, 1, 3), (1, 4, 2, 3), (1, 4, 3, 3), (1, 4, 4, 3), (1, 4, 5, 3), (1, 4, 6, 3), (1, 7, 1, 1), (1, 9, 1, 1), (1, 12, 1, 1),
 (1, 5, 1, 3), (1, 5, 2, 3), (1, 5, 3, 3), (1, 5, 4, 3), (1, 5, 5, 3), (1, 5, 6, 3), (1, 5, 7, 3), (1, 5, 8, 3), (1, 5, 9, 3),
 (2, 1, 1, 1), (2, 2, 1, 1), (2, 3, 2, 1), (2, 4, 3, 1), (2, 4, 4, 1), (2, 5, 1, 1);
INSERT INTO UserGroupTbl VALUES (2, 'Przeglądający');
INSERT INTO UserRigthGroupTbl VALUES (2, 2);
INSERT INTO UserTbl (c_id, c_name, c_password, c_description, c_group_id) VALUES (2, 'grafik', 'grafik{t:-}', 'Podgląd działek', 2);
-- The G5DZP rule: parcel 10 (code G5DZE, outside map 1 and its codes) has a G5DZP starting with "2" and a G5PEW
-- without a format of its own, so its area shows cut to two decimals.
INSERT INTO CodeTbl VALUES (7, 2, 'G5DZE', 'Działka G5', 3, 0, 0, NULL, NULL, 3);
INSERT INTO DictionaryDefTbl VALUES (3, 'Rodzaje działek');
INSERT INTO DictionaryEntryTbl VALUES (5, 3, '2', 'działka drogowa', 1);
INSERT INTO AttributeTbl VALUES (10, 10, NULL, 7, 3, 'G5DZP', 'Rodzaj działki', NULL, 4, NULL, 0, NULL, 1),
 (11, 11, NULL, 7, NULL, 'G5PEW', 'Pole ewidencyjne', NULL, 1, NULL, 0, NULL, 2);
INSERT INTO ObjectTbl VALUES (10, 10, 7, 'DZ-10', 'Działka 10');
INSERT INTO ObAttrDoubleTbl VALUES (10, 11, 10, 0.1235);
INSERT INTO ObAttrDictTbl VALUES (10, 10, 10, 5, '2');
INSERT INTO RightTbl VALUES (1, 5, 10, 3), (1, 5, 11, 3);
