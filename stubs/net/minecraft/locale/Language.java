// Stand-in for Minecraft 26.1's Language: the loaded lang files' translations.
package net.minecraft.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

/**
 * Component.java
 */
public class Language {
	private static final Language instance = new Language();
	private final Map<String, String> storage = new HashMap<>();

	public static Language getInstance() {
		return instance;
	}

	@SuppressWarnings("unchecked")
	public void load(InputStream json) {
		storage.putAll(new Gson().fromJson(new InputStreamReader(json, StandardCharsets.UTF_8), Map.class));
	}

	public String getOrDefault(String key) {
		return storage.getOrDefault(key, key);
	}
}
