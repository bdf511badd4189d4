-- MariaDB schema of inet.server. Loads into the database the client selected (see seed.sql);
-- CREATE OR REPLACE makes a re-load start from empty tables. Table names are case-sensitive
-- (keep UserRigthGroupTbl as spelled in the code).
SET NAMES utf8mb4;
ALTER DATABASE CHARACTER SET utf8mb4;
SET default_storage_engine = InnoDB;

CREATE OR REPLACE TABLE PropertyTbl (
  c_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  c_name VARCHAR(255) NOT NULL UNIQUE,
  c_value VARCHAR(4000) NOT NULL DEFAULT ''
);
CREATE OR REPLACE TABLE UserGroupTbl (
  c_id INT NOT NULL PRIMARY KEY,
  c_name VARCHAR(255) NULL
);
CREATE OR REPLACE TABLE UserTbl (
  c_id INT NOT NULL PRIMARY KEY,
  c_name VARCHAR(64) NOT NULL UNIQUE,
  c_password VARCHAR(255) NULL,            -- plain text, optionally with the Toolkit time suffix
  c_alias VARCHAR(255) NULL,
  c_schedule VARCHAR(1024) NULL,           -- Scheduler text; NULL = always
  c_description VARCHAR(255) NULL,
  c_public_key BLOB NULL,                  -- Java-serialized java.security.PublicKey (token login)
  c_flags INT NOT NULL DEFAULT 0,
  c_group_id INT NOT NULL,
  KEY (c_alias)
);
CREATE OR REPLACE TABLE UserRigthGroupTbl (
  c_usergroup_id INT NOT NULL,
  c_rightgroup_id INT NOT NULL,
  PRIMARY KEY (c_usergroup_id, c_rightgroup_id)
);
CREATE OR REPLACE TABLE RightTbl (
  c_rightgroup_id INT NOT NULL,
  c_instance_type INT NOT NULL,            -- 1 map,2 category,3 group,4 code,5 attribute,7 action,8 feature,9 subject,12 code relation
  c_instance_id INT NOT NULL,
  c_rights INT NOT NULL DEFAULT 0,
  PRIMARY KEY (c_rightgroup_id, c_instance_type, c_instance_id)
);
CREATE OR REPLACE TABLE EventTbl (
  c_id INT NOT NULL PRIMARY KEY,           -- max(c_id)+1, given by the server
  c_event_def_id INT NOT NULL,
  c_description VARCHAR(255) NULL,
  c_aux_description VARCHAR(1024) NULL,
  c_user_id INT NOT NULL,
  c_ip VARCHAR(64) NULL,
  c_time DATETIME NOT NULL,
  KEY (c_event_def_id, c_description)
);

CREATE OR REPLACE TABLE MapTbl (
  c_id INT NOT NULL PRIMARY KEY,
  c_name VARCHAR(255) NOT NULL,
  c_teryt VARCHAR(32) NULL,
  c_x_min DOUBLE NULL, c_x_max DOUBLE NULL, c_y_min DOUBLE NULL, c_y_max DOUBLE NULL
);
CREATE OR REPLACE TABLE ConfigurationTbl (
  c_id INT NOT NULL PRIMARY KEY,
  c_name VARCHAR(255) NOT NULL,
  c_scale INT NULL
);
-- Keep MapConfigTbl.c_id = MapTbl.c_id: the code mixes the two ids.
CREATE OR REPLACE TABLE MapConfigTbl (
  c_id INT NOT NULL PRIMARY KEY,
  c_map_id INT NOT NULL,
  c_configuration_id INT NOT NULL,
  c_flags INT NOT NULL DEFAULT 0,          -- 0 = tblPoint/tblCurve/tblArea, 1 = map engine
  c_connect_string VARCHAR(1024) NULL,
  KEY (c_map_id)
);
CREATE OR REPLACE TABLE RasterTbl (
  c_id INT NOT NULL PRIMARY KEY,
  c_map_id INT NOT NULL,
  c_code_id INT NOT NULL,
  c_x_min DOUBLE NULL, c_y_min DOUBLE NULL, c_x_max DOUBLE NULL, c_y_max DOUBLE NULL,
  c_wms_base_url VARCHAR(1024) NULL,
  c_projection VARCHAR(255) NULL,
  KEY (c_map_id, c_code_id)
);

CREATE OR REPLACE TABLE CategoryTbl (
  c_id INT NOT NULL PRIMARY KEY,
  c_name VARCHAR(255) NOT NULL,
  c_description VARCHAR(1024) NULL,
  c_order INT NOT NULL DEFAULT 0
);
CREATE OR REPLACE TABLE GroupTbl (
  c_id INT NOT NULL PRIMARY KEY,
  c_category_id INT NOT NULL,
  c_name VARCHAR(255) NOT NULL,
  c_description VARCHAR(1024) NULL,
  c_order INT NOT NULL DEFAULT 0,
  KEY (c_name)
);
-- No c_map_id here: DataSource.getRasterList uses that name unqualified.
CREATE OR REPLACE TABLE CodeTbl (
  c_id INT NOT NULL PRIMARY KEY,
  c_group_id INT NOT NULL,
  c_name VARCHAR(64) NOT NULL UNIQUE,
  c_desc VARCHAR(255) NOT NULL,
  c_type TINYINT NOT NULL,                 -- 1 point, 2 line, 3 area, 5 info point
  c_flags INT NOT NULL DEFAULT 0,
  c_zoom DOUBLE NOT NULL DEFAULT 0,
  c_zoom_to DOUBLE NULL,
  c_def_attribute_id INT NULL,
  c_order INT NOT NULL DEFAULT 0,
  KEY (c_group_id)
);
CREATE OR REPLACE TABLE CodeConfigTbl (
  c_code_id INT NOT NULL,
  c_configuration_id INT NOT NULL,
  c_color INT NULL,
  c_hierarchy INT NULL,
  c_line_width DOUBLE NULL,
  PRIMARY KEY (c_code_id, c_configuration_id)
);
CREATE OR REPLACE TABLE CodeMapTbl (
  c_code_id INT NOT NULL,
  c_map_id INT NOT NULL,
  PRIMARY KEY (c_code_id, c_map_id)
);
CREATE OR REPLACE TABLE ActionCodeTbl (
  c_id INT NOT NULL PRIMARY KEY,
  c_code_id INT NOT NULL,
  c_action_id INT NOT NULL,
  KEY (c_code_id)
);

CREATE OR REPLACE TABLE UnitTbl (
  c_id INT NOT NULL PRIMARY KEY,
  c_name VARCHAR(64) NOT NULL,
  c_converter DOUBLE NOT NULL DEFAULT 1,
  c_clockwise TINYINT(1) NOT NULL DEFAULT 0,  -- read with getBoolean
  c_zeroangle DOUBLE NOT NULL DEFAULT 0
);
CREATE OR REPLACE TABLE FormatTbl (
  c_id INT NOT NULL PRIMARY KEY,
  c_format VARCHAR(64) NOT NULL              -- java.text.DecimalFormat pattern
);
CREATE OR REPLACE TABLE DictionaryDefTbl (
  c_id INT NOT NULL PRIMARY KEY,
  c_name VARCHAR(255) NULL
);
CREATE OR REPLACE TABLE DictionaryEntryTbl (
  c_id INT NOT NULL PRIMARY KEY,
  c_dictionary_def_id INT NOT NULL,
  c_value VARCHAR(255) NOT NULL,
  c_description VARCHAR(1024) NULL,
  c_order INT NULL,
  KEY (c_dictionary_def_id)
);
CREATE OR REPLACE TABLE AttributeTbl (
  c_id INT NOT NULL PRIMARY KEY,
  c_attr_id INT NOT NULL,
  c_group_id INT NULL,                      -- a group attribute ...
  c_code_id INT NULL,                       -- ... or a code attribute
  c_dictionary_def_id INT NULL,
  c_name VARCHAR(255) NOT NULL,
  c_desc VARCHAR(255) NULL,
  c_memo TEXT NULL,
  c_type TINYINT NOT NULL,                  -- 0 string,1 double,2 date,3 part,4 dictionary
  c_unit_id INT NULL,
  c_flags INT NOT NULL DEFAULT 0,
  c_format_id INT NULL,
  c_order INT NOT NULL DEFAULT 0,
  KEY (c_code_id), KEY (c_group_id), KEY (c_name), KEY (c_attr_id)
);
CREATE OR REPLACE TABLE AttrMapTbl (
  c_attr_id INT NOT NULL,
  c_map_id INT NOT NULL,
  PRIMARY KEY (c_attr_id, c_map_id)
);

CREATE OR REPLACE TABLE ObjectTbl (
  c_id INT NOT NULL PRIMARY KEY,
  c_map_id INT NOT NULL,
  c_code_id INT NOT NULL,
  c_ext_id VARCHAR(255) NULL,
  c_name VARCHAR(255) NULL,
  KEY (c_map_id, c_code_id), KEY (c_code_id)
);
CREATE OR REPLACE TABLE ExternalIdTbl (
  c_id INT NOT NULL PRIMARY KEY,
  c_ext_id VARCHAR(255) NOT NULL,
  KEY (c_ext_id)
);
CREATE OR REPLACE TABLE ObAttrStringTbl (
  c_object_id INT NOT NULL, c_attribute_id INT NOT NULL, c_map_id INT NULL,
  c_value VARCHAR(1024) NULL,
  PRIMARY KEY (c_object_id, c_attribute_id), KEY (c_attribute_id, c_value(64))
);
CREATE OR REPLACE TABLE ObAttrDoubleTbl (
  c_object_id INT NOT NULL, c_attribute_id INT NOT NULL, c_map_id INT NULL,
  c_value DOUBLE NULL,
  PRIMARY KEY (c_object_id, c_attribute_id), KEY (c_attribute_id, c_value)
);
CREATE OR REPLACE TABLE ObAttrDateTbl (
  c_object_id INT NOT NULL, c_attribute_id INT NOT NULL, c_map_id INT NULL,
  c_value DATE NULL,
  PRIMARY KEY (c_object_id, c_attribute_id), KEY (c_attribute_id, c_value)
);
CREATE OR REPLACE TABLE ObAttrPartTbl (
  c_object_id INT NOT NULL, c_attribute_id INT NOT NULL, c_map_id INT NULL,
  c_value VARCHAR(255) NULL,
  PRIMARY KEY (c_object_id, c_attribute_id), KEY (c_attribute_id, c_value(64))
);
CREATE OR REPLACE TABLE ObAttrDictTbl (
  c_object_id INT NOT NULL, c_attribute_id INT NOT NULL, c_map_id INT NULL,
  c_value INT NULL,                         -- DictionaryEntryTbl.c_id
  c_dictionary_entry_key VARCHAR(255) NULL,
  PRIMARY KEY (c_object_id, c_attribute_id), KEY (c_attribute_id, c_value)
);
CREATE OR REPLACE TABLE DescriptionTbl (
  c_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  c_object_id INT NOT NULL,
  c_value VARCHAR(1024) NOT NULL,
  c_x DOUBLE NOT NULL, c_y DOUBLE NOT NULL,
  c_angle DOUBLE NOT NULL DEFAULT 0,
  c_justification DOUBLE NOT NULL DEFAULT 0,
  c_height DOUBLE NOT NULL DEFAULT 0,
  c_x_ref DOUBLE NULL, c_y_ref DOUBLE NULL,
  c_status INT NOT NULL DEFAULT 1,          -- bit 0x0001 = visible
  KEY (c_object_id)
);

CREATE OR REPLACE TABLE RelationDefTbl (
  c_id INT NOT NULL PRIMARY KEY,
  c_name VARCHAR(255) NOT NULL,
  c_desc VARCHAR(255) NULL,
  KEY (c_name)
);
CREATE OR REPLACE TABLE CodeRelationTbl (
  c_id INT NOT NULL PRIMARY KEY,
  c_code_id INT NOT NULL,
  c_rel_id INT NOT NULL,
  KEY (c_code_id, c_rel_id)
);
CREATE OR REPLACE TABLE ObjectInRelTbl (
  c_code_rel_id INT NOT NULL,
  c_object1_id INT NOT NULL,                -- source
  c_object2_id INT NOT NULL,                -- target
  PRIMARY KEY (c_code_rel_id, c_object1_id, c_object2_id),
  KEY (c_object1_id), KEY (c_object2_id)
);

CREATE OR REPLACE TABLE DocumentTypeTbl (
  c_id INT NOT NULL PRIMARY KEY,
  c_name VARCHAR(255) NOT NULL
);
CREATE OR REPLACE TABLE DocumentTbl (
  c_id INT NOT NULL PRIMARY KEY,
  c_object_id INT NOT NULL,
  c_documenttype_id INT NOT NULL,
  c_name VARCHAR(255) NOT NULL,
  c_description VARCHAR(1024) NULL,
  c_filename VARCHAR(1024) NOT NULL,        -- relative to the alias directory
  c_alias VARCHAR(255) NULL,                -- key in the documents-aliases file
  KEY (c_object_id)
);
CREATE OR REPLACE TABLE SubjectTbl (
  c_id INT NOT NULL PRIMARY KEY,
  c_ext_id INT NULL,
  c_name VARCHAR(255) NULL,
  c_address VARCHAR(1024) NULL
);

-- Geometry. cMapId holds the map configuration id. cBoundary is the bounding box as a
-- 2-point LINESTRING (xMin yMin, xMax yMax); the shapes travel as BLOBs the client decodes.
-- No plain key on (cMapId, cCodeId) beside the spatial one: MariaDB then filters the R-tree search
-- through it (rowid filter) and the boundary SELECT fails with error 1207 (MDEV-26123).
CREATE OR REPLACE TABLE tblPoint (
  cId INT NOT NULL PRIMARY KEY,
  cMapId INT NOT NULL,
  cCodeId INT NOT NULL,
  cName VARCHAR(255) NULL,
  cPoint POINT NOT NULL,
  cEdges MEDIUMBLOB NULL, cHatches MEDIUMBLOB NULL, cSymbols MEDIUMBLOB NULL, cDescriptions MEDIUMBLOB NULL,
  SPATIAL KEY (cPoint)
);
CREATE OR REPLACE TABLE tblCurve (
  cId INT NOT NULL PRIMARY KEY,
  cMapId INT NOT NULL,
  cCodeId INT NOT NULL,
  cName VARCHAR(255) NULL,
  cBoundary LINESTRING NOT NULL,
  cGeometry LONGBLOB NULL,
  cGeometryUsage INT NOT NULL DEFAULT 0,    -- cGeometry is sent only when > 0
  cEdges MEDIUMBLOB NULL, cHatches MEDIUMBLOB NULL, cSymbols MEDIUMBLOB NULL, cDescriptions MEDIUMBLOB NULL,
  SPATIAL KEY (cBoundary)
);
CREATE OR REPLACE TABLE tblArea (
  cId INT NOT NULL PRIMARY KEY,
  cMapId INT NOT NULL,
  cCodeId INT NOT NULL,
  cName VARCHAR(255) NULL,
  cBoundary LINESTRING NOT NULL,
  cGeometry LONGBLOB NULL,
  cEdges MEDIUMBLOB NULL, cHatches MEDIUMBLOB NULL, cSymbols MEDIUMBLOB NULL, cDescriptions MEDIUMBLOB NULL,
  SPATIAL KEY (cBoundary)
);
CREATE OR REPLACE TABLE tblSymbolDef (
  cId INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  cName VARCHAR(255) COLLATE utf8mb4_bin NOT NULL UNIQUE,
  cMinX FLOAT NULL, cMinY FLOAT NULL, cMaxX FLOAT NULL, cMaxY FLOAT NULL,
  cGeometry MEDIUMBLOB NULL
);
CREATE OR REPLACE TABLE tblLineDef (
  cId INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  cName VARCHAR(255) COLLATE utf8mb4_bin NOT NULL UNIQUE
);
CREATE OR REPLACE TABLE tblHatchDef (
  cId INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  cName VARCHAR(255) COLLATE utf8mb4_bin NOT NULL UNIQUE
);
