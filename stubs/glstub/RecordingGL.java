/*
 * Records each GL call through a dynamic proxy instead of drawing. Boolean queries such as
 * glIsEnabled answer false whatever was enabled, unlike a real driver, which reports the state
 * that was set.
 */
package glstub;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL11;

/**
 * Stand-in for the device's OpenGL ES driver, which doesn't run under Robolectric: a GL11 (and so
 * GL10) that draws nothing, records every call in order with its arguments, and hands out fresh
 * names from glGen* calls. Queries answer 0.
 */
public class RecordingGL implements InvocationHandler
{
	public static class Call
	{
		public final String name;
		public final Object[] args;

		Call(String name, Object[] args)
		{
			this.name = name;
			this.args = (args == null) ? new Object[0] : args;
		}

		public float f(int i)
		{
			return ((Number) args[i]).floatValue();
		}
	}

	public final List<Call> calls = new ArrayList<Call>();
	public final GL11 gl = (GL11) Proxy.newProxyInstance(GL11.class.getClassLoader(), new Class<?>[] { GL11.class }, this);
	private int nextName = 1;

	public Object invoke(Object proxy, Method method, Object[] args)
	{
		String name = method.getName();
		if(method.getDeclaringClass() == Object.class)
		{
			if(name.equals("equals"))
				return proxy == args[0];
			return name.equals("hashCode") ? (Object) System.identityHashCode(proxy) : "RecordingGL";
		}
		synchronized(calls)
		{
			calls.add(new Call(name, args));
		}
		if(name.startsWith("glGen"))
		{
			int n = (Integer) args[0];
			for(int i = 0; i < n; i++)
			{
				if(args[1] instanceof int[])
					((int[]) args[1])[(Integer) args[2] + i] = nextName++;
				else
					((IntBuffer) args[1]).put(nextName++);
			}
		}
		Class<?> type = method.getReturnType();
		if(type == boolean.class)
			return false;
		if(type == int.class)
			return 0;
		return null;
	}
}
