package SolriRex;

import java.util.List;

/** A source of schema definitions: the schema names it defines. */
public interface SchemaSource {
  List<String> listSchemas() throws Exception;
}
