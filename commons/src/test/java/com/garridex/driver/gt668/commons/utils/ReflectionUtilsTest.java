/*
 * Checks that ReflectionUtils.getMethodMap keys each method of IGT668Slr by the id in its
 * GT668Method annotation. The expected ids are 0 to 58 plus 63. Adding, removing or renumbering an
 * annotated interface method therefore breaks this test, as does any map entry whose key differs
 * from its method's id.
 */
package com.garridex.driver.gt668.commons.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.garridex.driver.gt668.api.IGT668Slr;
import com.garridex.driver.gt668.api.annotations.GT668Method;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

public class ReflectionUtilsTest {

	@Test
	public void mapsEachIdToItsMethod() {
		Map<Integer, Method> map = ReflectionUtils.getMethodMap(IGT668Slr.class);

		// rangeClosed includes 58, so ids 59 to 62 are expected to be absent from the map.
		TreeSet<Integer> expectedIds = Stream.concat(IntStream.rangeClosed(0, 58).boxed(), Stream.of(63))
				.collect(Collectors.toCollection(TreeSet::new));
		assertEquals(expectedIds, new TreeSet<>(map.keySet()));
		map.forEach((id, m) -> assertEquals(id, m.getAnnotation(GT668Method.class).id()));
		assertEquals("autoPrescale", map.get(0).getName());
		assertEquals("readCurrentConfig", map.get(52).getName());
		assertEquals("readRealTimetags", map.get(63).getName());
	}

}
