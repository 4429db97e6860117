package SolriRex;

import java.util.List;

/** A source of schema definitions: the schema names it defines. */
public interface jhc {
  List<String> listSchemas() throws Exception;
}
