package com.rallavia.seastar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: `mvn -B test -Dtest=Start` launches the game and prints the scene on top. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Play play = new Play().launch();
		System.out.println("Scene on top: " + play.top().getClass().getName());
	}
}
