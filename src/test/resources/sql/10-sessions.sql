-- Sessions and login (SessionsTest): users 100-107, user group 100 with right group 100.
INSERT INTO UserGroupTbl (c_id, c_name) VALUES (100, 'Sesje');
INSERT INTO UserRigthGroupTbl (c_usergroup_id, c_rightgroup_id) VALUES (100, 100);
INSERT INTO RightTbl (c_rightgroup_id, c_instance_type, c_instance_id, c_rights) VALUES
 (100, 1, 100, 3), (100, 1, 101, 1), (100, 2, 100, 7);
-- passwords as Toolkit.getPasswordWithTime writes them: core{t:yyyyMMddHHmmss} or core{t:-}
INSERT INTO UserTbl (c_id, c_name, c_password, c_description, c_flags, c_group_id) VALUES
 (100, 'sess_user', 'tajne{t:-}', 'Użytkownik sesji', 5, 100),
 (101, 'sess_change', 'stare{t:-}', NULL, 0, 100),
 (102, 'sess_old', 'haslo{t:20200101000000}', NULL, 0, 100),
 (103, 'sess_fresh', CONCAT('haslo{t:', DATE_FORMAT(NOW(), '%Y%m%d%H%i%s'), '}'), NULL, 0, 100),
 (104, 'sess_guest', 'haslo{t:20200101000000}', NULL, 0, 100),
 (105, 'sess_offhours', 'haslo{t:-}', NULL, 0, 100),
 (106, 'sess_ldap', NULL, 'Z katalogu', 0, 100),
 (107, 'sess_shift', 'haslo{t:-}', NULL, 0, 100);
