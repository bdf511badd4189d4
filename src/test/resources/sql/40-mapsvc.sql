-- Map-service jobs (GeoInfoVMapa): user mapsvc with the feature rights 3,4,5,7, user mapsvc0 without
-- them, and one object with a '_identifier'.
INSERT INTO UserGroupTbl (c_id, c_name) VALUES (4000, 'Usługi mapy'), (4001, 'Bez usług mapy');
INSERT INTO UserRigthGroupTbl (c_usergroup_id, c_rightgroup_id) VALUES (4000, 4000);
INSERT INTO UserTbl (c_id, c_name, c_password, c_description, c_group_id) VALUES
 (4000, 'mapsvc', 'mapa{t:-}', 'Usługi mapy', 4000), (4001, 'mapsvc0', 'mapa{t:-}', 'Bez usług mapy', 4001);
INSERT INTO RightTbl (c_rightgroup_id, c_instance_type, c_instance_id, c_rights) VALUES
 (4000, 8, 3, 1), (4000, 8, 4, 1), (4000, 8, 5, 1), (4000, 8, 7, 1);
INSERT INTO CodeTbl (c_id, c_group_id, c_name, c_desc, c_type) VALUES (4000, 4000, 'MS_DZ', 'Działka (usługi mapy)', 3);
INSERT INTO AttributeTbl (c_id, c_attr_id, c_code_id, c_name, c_type) VALUES (4000, 4000, 4000, '_identifier', 0);
INSERT INTO ObjectTbl (c_id, c_map_id, c_code_id) VALUES (4000, 4000, 4000);
INSERT INTO ObAttrStringTbl (c_object_id, c_attribute_id, c_map_id, c_value) VALUES (4000, 4000, 4000, 'GIV-4000');
