package com.galvolio.popstar;

import static com.galvolio.popstar.GameTestSupport.*;
import static org.junit.Assert.*;

import com.galvolio.popstar.ui.MenuLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void launchShowsMenu() {
		MainActivity a = launch(true);
		assertTrue(top(a) instanceof MenuLayer);
		assertNotNull(find(a, "menu.btn_play"));
	}
}
