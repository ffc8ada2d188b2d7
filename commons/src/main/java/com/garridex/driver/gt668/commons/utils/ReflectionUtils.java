/*
 * Maps each public method of an IGT668 class to the id in its GT668Method annotation.
 */
package com.garridex.driver.gt668.commons.utils;

import com.garridex.driver.gt668.api.IGT668;
import com.garridex.driver.gt668.api.annotations.GT668Method;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ReflectionUtils {

	public static Map<Integer, Method> getMethodMap(Class<? extends IGT668> clazz) {
		final Map<Integer, Method> map = new HashMap<Integer, Method>();
		Arrays.asList(clazz.getMethods()).forEach(m -> {
			// When two methods share an id, the one that getMethods returns later replaces the
			// earlier one in the map.
			map.put(m.getAnnotation(GT668Method.class).id(), m);
		});
		return map;
	}

}
