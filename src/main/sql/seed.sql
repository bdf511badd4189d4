-- Rows inet.server needs to start and for a first login (load after schema.sql).
SET NAMES utf8mb4;
INSERT INTO PropertyTbl (c_name, c_value) VALUES
 ('inet.version.db', '14.4.0.0'),          -- = version/@db in res/xml/version.xml for server 14.4.0.0
 ('inet.login.type', 'password'),          -- anything else: RSA token login (UserTbl.c_public_key)
 ('inet.ldap', 'false'),
 ('inet.login.change', 'false'),
 ('inet.login.guest', ''),
 ('inet.service-mode', 'false'),
 ('inet.client.iorder.pos-id', ''),        -- both empty: no payment listener
 ('inet.client.iorder.client-id', '');
INSERT INTO UserGroupTbl (c_id, c_name) VALUES (1, 'Administratorzy');
INSERT INTO UserRigthGroupTbl (c_usergroup_id, c_rightgroup_id) VALUES (1, 1);
-- c_id 1: the admin session and login-state events are written as user 1
INSERT INTO UserTbl (c_id, c_name, c_password, c_description, c_group_id) VALUES
 (1, 'admin', 'admin{t:-}', 'Administrator', 1);
