// Stand-in for Minecraft 26.1's Util: opening a link only prints it.
package net.minecraft.util;

public class Util {
	/**
	 * Always LINUX here; Minecraft detects the running system.
	 */
	public static OS getPlatform() {
		return OS.LINUX;
	}

	public enum OS {
		LINUX;

		public void openUri(String uri) {
			System.out.println("Open link: " + uri);
		}
	}
}
