/*
 * Shared constants: the package name and one Norwegian locale used for both lowercasing and
 * collation.
 */
package com.mitaria.dict.enno.free;

import java.util.Locale;

public interface AppConfig {
	String PACKAGE_NAME = "com.mitaria.dict.enno.free";
	/** Lowercasing of Norwegian text. */
	Locale LOCALE = new Locale("no", "NO");
	/** Norwegian collation: z < æ < ø < å. */
	Locale COLLATOR_LOCALE = LOCALE;
}
