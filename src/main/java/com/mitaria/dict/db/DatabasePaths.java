package com.mitaria.dict.db;

import com.mitaria.dict.enno.free.AppConfig;

/**
 * Directory of the app's databases.
 */
public interface DatabasePaths {
    /**
     * Fixed data path built from AppConfig.PACKAGE_NAME. DatabaseHelper copies into and opens from
     * here.
     */
    String databaseDir = "/data/data/" + AppConfig.PACKAGE_NAME + "/databases/";
}
