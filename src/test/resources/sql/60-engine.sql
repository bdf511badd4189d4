-- Map engine: map 6000 with c_flags = 1, its objects in the engine's file src/test/resources/engine-6000.txt;
-- configuration 6001 names an objects file that is not there.
INSERT INTO MapTbl (c_id, c_name) VALUES (6000, 'Mapa silnika');
INSERT INTO ConfigurationTbl (c_id, c_name) VALUES (6000, 'Konfiguracja silnika');
INSERT INTO MapConfigTbl (c_id, c_map_id, c_configuration_id, c_flags, c_connect_string)
  VALUES (6000, 6000, 6000, 1, 'src/test/resources/engine-6000.txt'), (6001, 6000, 6000, 1, 'src/test/resources/brak.txt');
INSERT INTO CodeTbl (c_id, c_group_id, c_name, c_desc, c_type) VALUES
  (6001, 6000, 'E6_PKT', 'Punkt', 1), (6002, 6000, 'E6_INFO', 'Opis', 5), (6003, 6000, 'E6_LIN', 'Linia', 2),
  (6004, 6000, 'E6_POW', 'Powierzchnia', 3), (6005, 6000, 'E6_INNY', 'Inny', 3);
