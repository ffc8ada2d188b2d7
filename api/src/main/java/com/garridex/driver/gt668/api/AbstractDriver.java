/*
 * Loads the native JNIGT668 library when the class is first initialized, choosing by substrings of
 * the lowercased os.name property, which the static helpers also test.
 */
package com.garridex.driver.gt668.api;

public abstract class AbstractDriver {
	
	protected static String os = "";

	static {
		os = System.getProperty("os.name").toLowerCase();
		if (isWindows()) {
			System.loadLibrary("JNIGT668");
		} else if (isUnix()) {
			System.loadLibrary("JNIGT668");
		} else {
			// Mac and Solaris names reach here, so nothing is loaded and only a message is
			// printed.
			System.out.println("Your OS is not supported!!");
		}
	}
	
	protected static boolean isWindows() {
		return (os.indexOf("win") >= 0);
	}
	 
	protected static boolean isMac() {
		return (os.indexOf("mac") >= 0);
	}
	 
	protected static boolean isUnix(){
		return (os.indexOf("nix") >= 0 || os.indexOf("nux") >= 0 || os.indexOf( "aix" ) >= 0 );
	}
	 
	protected static boolean isSolaris(){
		return (os.indexOf("sunos") >= 0);
	}

}
