-- Geodetic-work jobs (IKERGNet): iNet user geodeta, the login the IKERGNet stand-in knows, and two
-- control points with a '_identifier' (the stand-in's horizontal P.5.5 and vertical R.4.4).
INSERT INTO UserGroupTbl (c_id, c_name) VALUES (7000, 'Geodeci');
INSERT INTO UserTbl (c_id, c_name, c_password, c_description, c_group_id) VALUES (7000, 'geodeta', 'geodeta{t:-}', 'Geodeta', 7000);
INSERT INTO CodeTbl (c_id, c_group_id, c_name, c_desc, c_type) VALUES (7000, 7000, 'IK_OSN', 'Punkt osnowy (iKERG)', 1);
INSERT INTO AttributeTbl (c_id, c_attr_id, c_code_id, c_name, c_type) VALUES (7000, 7000, 7000, '_identifier', 0);
INSERT INTO ObjectTbl (c_id, c_map_id, c_code_id) VALUES (7001, 7000, 7000), (7002, 7000, 7000);
INSERT INTO ObAttrStringTbl (c_object_id, c_attribute_id, c_map_id, c_value) VALUES (7001, 7000, 7000, 'P.5.5'), (7002, 7000, 7000, 'R.4.4');
