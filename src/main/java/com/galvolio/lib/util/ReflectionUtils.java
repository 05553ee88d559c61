package com.galvolio.lib.util;

/**
 * Reflection calls that fail with an unchecked exception.
 */
public class ReflectionUtils {

	/** Makes an object through its public no-arg constructor. */
	public static <T> T newInstance(Class<T> pClass) {
		try {
			return pClass.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot create " + pClass.getName(), e);
		}
	}

	/** Calls a public method, declared in the target's class or inherited, with these exact parameter types. */
	public static Object invokeMethod(Object pTarget, String pName, Class<?>[] pParameterTypes, Object[] pArgs) {
		try {
			return pTarget.getClass().getMethod(pName, pParameterTypes).invoke(pTarget, pArgs);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot call " + pName + " on " + pTarget.getClass().getName(), e);
		}
	}
}
