/*
 * Checks injection by type: registered objects go into JcInject fields whose type matches,
 * instance fields through injectInstancesInto and static fields only through
 * injectInstancesIntoClassStatics.
 */
package jc.lib.lang.variable.injection;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class JcInjectableRegisterTest {

	/**
	 * The unmarked field stays null, and the static field stays null until the statics call.
	 */
	static class Target {
		@JcInject static Integer sNumber;
		@JcInject Integer mNumber;
		@JcInject Test_JcInject.Depp mDepp;
		Integer mNotInjected;
	}

	@Test
	void injectsByTypeIntoInstancesAndStatics() throws Exception {
		final Test_JcInject.Depp depp = new Test_JcInject.Depp("d");
		JcInjectableRegister.registerInjectable(42);
		JcInjectableRegister.registerInjectable(depp);
		final Target t = new Target();
		JcInjectableRegister.injectInstancesInto(t);
		assertEquals(42, t.mNumber);
		assertSame(depp, t.mDepp);
		assertNull(t.mNotInjected);
		assertNull(Target.sNumber);
		JcInjectableRegister.injectInstancesIntoClassStatics(Target.class);
		assertEquals(42, Target.sNumber);
	}
}
