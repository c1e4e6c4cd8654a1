// Stand-in for the JavaObject library: calls Java methods by reflection.
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

public class JavaObject {
	private Class<?> cls;
	private Object target;

	/** Static methods of the class are then called with RunMethod. */
	public void InitializeStatic(String className) throws ClassNotFoundException {
		cls = Class.forName(className);
		target = null;
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject result = new JavaObject();
		result.target = RunMethod(name, args);
		result.cls = result.target.getClass();
		return result;
	}

	/** Null args means none; a boxed number matches a parameter of its primitive type. */
	public Object RunMethod(String name, Object[] args) throws Exception {
		Object[] params = args == null ? new Object[0] : args;
		for (Method m : cls.getMethods()) {
			if (m.getName().equals(name) && accepts(m.getParameterTypes(), params))
				return m.invoke(target, params);
		}
		throw new NoSuchMethodException(cls.getName() + "." + name);
	}

	private static boolean accepts(Class<?>[] types, Object[] params) {
		if (types.length != params.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> type = MethodType.methodType(types[i]).wrap().returnType();
			if (params[i] != null && !type.isInstance(params[i]))
				return false;
		}
		return true;
	}
}
