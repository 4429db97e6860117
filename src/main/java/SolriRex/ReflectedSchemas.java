package SolriRex;

import java.lang.reflect.Method;
import java.util.List;

/** The schema definitions of any object with ISchemaDefinition's public listSchemas method, called by reflection. */
public class ReflectedSchemas implements SchemaSource {
  private final Object definition;

  public ReflectedSchemas(Object definition) { this.definition = definition; }

  @SuppressWarnings("unchecked")
  public List<String> listSchemas() throws Exception {
    Method method = definition.getClass().getMethod("listSchemas");
    method.setAccessible(true);
    return (List<String>) method.invoke(definition);
  }
}
