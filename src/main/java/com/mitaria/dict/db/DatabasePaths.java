package com.mitaria.dict.db;

import com.mitaria.dict.enno.free.AppConfig;

/**
 * Directory of the app's databases.
 */
public interface DatabasePaths {
    /**
     * Fixed data path built from AppConfig.PACKAGE_NAME. DatabaseHelper takes its path from the
     * context instead, which differs from this one on hosts and multi-user devices.
     */
    String databaseDir = "/data/data/" + AppConfig.PACKAGE_NAME + "/databases/";
}
