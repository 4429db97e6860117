/*
 * A scope whose methods all do nothing; close only calls release, so it fits try-with-resources.
 */
package SolriRex;

public class Scope implements AutoCloseable
{
	public Scope(Object target) {
	}
	public void begin() {
	}
	public void end() {
	}

	public void addProperty(String name, String value) {
	}
	public void onError(Throwable ex) {
	}
	public void onWarning(Throwable ex) {
	}

	public void setName(String name) {
	}
	public void release() {
	}

	public void close() {
		release();
	}
}
