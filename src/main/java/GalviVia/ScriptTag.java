/*
 * Implements a script tag that reads its method, language, inline-code and operation attributes
 * from a parsed node. Through addChild it gathers nested error handlers, an info page, a cache,
 * access conditions, a finally block, per-language code and child script tags. At run time,
 * execute either passes control to a lone nested script child or runs executeScript between
 * context.enter and exit. executeScript registers the page, enforces conditions with 401 or 403
 * responses and filters on HTTP method and operation. It then serves a cached result, runs child
 * tags, or hands assembled source to a language executor.
 */
package GalviVia;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ScriptTag implements Scriptable, Executable {

  private static int STATE_RUNNING = 3;
  private static int STATE_IDLE = 1;
  private static int STATE_NONE = 0;
  private static int STATE_FAILED = 5;
  private static int STATE_DONE = 4;
  private static int STATE_PENDING = 2;

  /**
   * Accepted tag spellings; forPrefix and forNode pick the one naming this tag, and
   * TagNames.qualify builds related names such as restrict or connector from it.
   */
  final static TagNames SCRIPT_TAG = new TagNames("script", "rsb:script",
      "api:script", "arc:script");

  private String name = null;
  private CacheHandler cache = null;
  /**
   * Error handlers taken from child nodes by addChild; handleError tries them in insertion order.
   */
  private Vector handlers = new Vector();
  /**
   * Per-language code from parameter children, keyed by language name; repeated parameters for one
   * language are concatenated, and appendVariables puts enclosing scripts' entries before these.
   */
  private Hashtable variables = new Hashtable();
  /**
   * Set to false when executeScript has to create the page itself, which skips input parsing and
   * bind values for this tag.
   */
  private boolean autoExecute = true;

  /**
   * Operation this tag answers; "*" matches any HTTP method when executeScript decides whether to
   * run.
   */
  public String operation = "*";

  private String code = null;
  /**
   * Nested script tags in the order addChild saw them; their method attributes form the page's
   * operation list.
   */
  public Vector children = new Vector();
  public String language = null;

  private TagNode node;
  /**
   * Access conditions of kind zero; an empty list grants access, otherwise at least one must
   * match.
   */
  private Vector conditions = new Vector();
  private String method = null;
  private PageHandler page = null;
  private FinallyBlock finallyBlock = null;
  private String path = null;
  private String alias = null;

  /**
   * Creates a new script tag.
   */

  public ScriptTag() {
    this.name = SCRIPT_TAG.forPrefix("");
  }

  /**
   * Creates a new script tag.
   * 
   * @param node The node of this tag
   * @exception TagException If the tag is misplaced or has an unknown attribute
   */

  public ScriptTag(TagNode node) throws TagException {
    this.node = node;
    name = SCRIPT_TAG.forNode(node);
    this.path = this.node.file.path;

    // A nested tag is accepted only when its parent node's handler is a script tag; the parent is
    // prepared before its handler is checked.
    if (this.node.getParent() != null) {

      TagUtil.prepare(this.node.getParent());

      if (!(this.node.getParent().handler instanceof ScriptTag)) {
        throw new TagException(getName(), getName()
            + " can not be used here.", this.node);
      }
    }

    // Each attribute must be one of the recognised keys; any other name aborts construction with a
    // TagException.
    Enumeration attrs = this.node.attributes.elements();
    int i = 0;

    while (attrs.hasMoreElements()) {

      TagAttribute attr = (TagAttribute) attrs.nextElement();
      String key = attr.getName();
      String value = attr.getValue();

      if (key.equalsIgnoreCase("method")) {
        // Method names are lower-cased and may be a comma-separated list, which executeScript
        // splits when matching the request's HTTP method.
        this.method = value.toLowerCase();

      }

      else if (key.startsWith("lang")) {
        // Any key starting with lang sets only the language, with no inline code.
        this.language = value;
      }

      else if (key.equals("js")) {
        // The js attribute carries the code itself and fixes the language to js.
        this.code = value;
        this.language = "js";
      }

      else if (key.startsWith("python")) {
        // For python-prefixed keys the full key becomes the language name, and that name is what
        // later selects the executor.
        this.code = value;
        this.language = key;
      }

      else if (key.equalsIgnoreCase("operation")) {
        this.operation = value;
      }

      else {
        throw new TagException(getName(), "Unknown attribute \"" + key
            + "\".", this.node);
      }

      i++;
    }

    if (this.cache != null) {

      int idx;

      for (idx = 0; idx < children.size(); idx++) {

        ScriptTag script = (ScriptTag) this.children.elementAt(idx);
        if (script.cache == null) {
          script.cache = this.cache;
        }
      }

      if (idx > 0) {
        this.cache = null;
      }
    }
  }

  /**
   * Accepts only conditions whose kind is zero and reports whether it stored one, so addChild
   * removes a condition's node only when it was taken.
   */
  public boolean addCondition(Condition condition) {

    if (condition.kind != 0) {
      return false;
    }

    this.conditions.addElement(condition);

    return true;
  }

  @Override
  public void execute(RequestContext context) throws ExecutionException {

    // If the only child is a nested script tag, let it execute,
    // otherwise go ahead and execute this tag

    ScriptTag parent = getParent();
    // When this tag has no page and a single nested script child, execution passes wholly to that
    // child, which repeats the same check.
    if (parent != null) {
      parent.execute(context);
      return;
    }

    // Update the current node
    
    context.setPosition(this.node.position);

    // Perform any pre-processing here
    
    context.enter(this);
    
    // enter is paired with exit in the finally clause, so the context leaves this tag even when
    // the script fails; errors are reported to onError and rethrown unchanged.
    try {

      ScriptTag.executeScript(this, context);

    } catch (ExecutionException ex) {
      context.onError(this, ex);
      throw ex;

    } finally {
      context.exit(this);
    }
  }

  /**
   * Works through page setup, access checks, HTTP-method filtering and operation collection, in
   * that order, before it executes, serves a cached result or writes operation info; each return
   * or exception ends handling for this tag.
   */
  public static void executeScript(ScriptTag script, RequestContext context)
      throws ExecutionException {

    // Initialize the page

    if (script.page == null) {
      // Without an info page, a page is created on demand and marked autoCreated; autoExecute is
      // switched off, so such a tag skips input parsing and binding.
      script.page = new PageHandler(script.getName(),
          StringUtil.nullToEmpty(script.path));
      script.page.autoCreated = true;
      script.autoExecute = false;
    }

    // A page without a path inherits the tag's path, with null turned into an empty string.
    if (script.page.path == null || script.page.path.equals("")) {
      script.page.path = StringUtil.nullToEmpty(script.path);
    }

    // The page is registered under its path only once per request, so the first script for a path
    // keeps the entry.
    if (context.request.pages.get(StringUtil.nullToEmpty(script.path)) == null) {
      context.request.pages.put(StringUtil.nullToEmpty(script.path), script.page);
    }

    boolean access = true;
    boolean validateUser = true;

    // Any condition makes access opt-in: it stays denied until one condition matches.
    if (script.conditions.size() > 0) {
      access = false;
    }

    String errorMessage = "";

    String hint = "";

    Enumeration e = script.conditions.elements();

    // Conditions are tried in order and the first match stops the loop; message and hint come from
    // the last failing condition that supplied them, e.g. first fails with message A and second
    // matches, so errorMessage stays A but is unused.
    while (e.hasMoreElements()) {

      Condition condition = (Condition) e.nextElement();
      if (condition.matches(context) == true) {
        access = true;
        break;
      }
      if (!StringUtil.isEmpty(condition.getMessage())) {
        errorMessage = condition.getMessage();
      }
      if (!StringUtil.isEmpty(condition.getHint())) {
        hint = condition.getHint();
      }
    }

    // validateUser stays true only when every condition checks the user; with no conditions it
    // also stays true.
    e = script.conditions.elements();
    while (e.hasMoreElements()) {
      if (!((Condition) e.nextElement()).checksUser) {
        validateUser = false;
        break;
      }
    }

    SecurityContext auth = ContextHolder.current();
    // Without a security context holding a response, a denial ends only in the TagException below.
    if (access == false) {

      // A signed-in user gets 403 and a TagException; otherwise the response gets 401 unless it
      // already carries another status of 400 or more, is committed, and an
      // AuthenticationException wraps the TagException.
      if (auth != null && auth.getResponse() != null) {
        if (auth.getUserName() != null && auth.isAuthenticated()) {

          auth.getResponse().sendError(403, "Forbidden.");

          throw new TagException(TagNames.qualify(script.getName(),
              "restrict"), "User ["
              + (StringUtil.isEmpty(auth.getUserName()) ? "No User" : auth
                  .getUserName()) + "] is not allowed to access to this resource. "
              + errorMessage, script.node);

        } else {

          if (auth.getResponse().getStatus() < 400
              || auth.getResponse().getStatus() == 401) {
            auth.getResponse().sendError(401, "Access denied. " + errorMessage);
          }

          auth.getResponse().commit();

          throw new AuthenticationException(new TagException(TagNames
              .qualify(script.getName(), "restrict"),
              "Authentication is required for access to this resource. "
                  + errorMessage, script.node));
        }

      }

      // Throw an exception.
      throw new TagException(TagNames.qualify(script.getName(), "restrict"),
          "This user is not allowed access to the requested resource."
              + errorMessage, script.node);
    }

    // When some condition does not check the user, a request whose path equals this script's path,
    // ignoring case, gets a committed 401 response, and the code below still runs.
    if (validateUser == false) {

      String user = "";

      if (auth != null && auth.getRequest() != null) {

        user = StringUtil.nullToEmpty(auth.getRequest().getPath()).toLowerCase();

        if (StringUtil.nullToEmpty(script.path.toLowerCase()).equals(user)) {
          auth.getResponse().sendError(401, "Access denied");
          auth.getResponse().commit();
        }
      }
    }

    // Verify the HTTP method

    String httpMethod = context.getVariables().get("data:httpmethod");

    // With a method attribute and a known HTTP method, the tag runs only if a listed method
    // matches case-insensitively; e.g. method "get,post" with request POST runs, while DELETE
    // returns silently.
    if (script.method != null && httpMethod != null) {

      String[] methods = StringSplitter.split(script.method, "," , true, false);
      boolean callOperation = false;
      for (int i = 0; i < methods.length; i++) {
        if (Strings.equalsIgnoreCase(methods[i], httpMethod)) {
          callOperation = true;
        }
      }
      if (callOperation == false) {
        return;
      }
    }

    // Collect the methods of nested scripts when the page lists no operations

    if (Strings.isBlank(script.page.getOperations())) {
      // Child methods are joined with a comma and space, skipping children without one; e.g.
      // children with get and post give "get, post".
      String operation = "";
      for (int i = 0; i < script.children.size(); i++) {
        ScriptTag aScript = (ScriptTag) script.children.elementAt(i);
        if (aScript.method != null && !aScript.method.equals("")) {
          if (!operation.equals("")) {
            operation += ", ";
          }
          operation += aScript.method;
        }
      }
      script.page.setOperations(operation);
    }

    // Run when the tag has no parent, sits in a connector or matches the
    // requested operation

    if (script.node == null
        || script.node.getParent() == null
        || script.node.getParent().getName().equals(TagNames.qualify(script.getName(), "connector"))
        || script.operation.equals("*")
        || Strings.equalsIgnoreCase(script.operation, httpMethod)) {

      // Check if some operation info is being requested

      if (context.request.service == null
          || !context.request.service.equals("info")) {
        // A successful run stores a null exception in the cache and a failure stores the
        // exception; the tag's finally block runs afterwards in both cases.
        try {

          // A cache hit ends the tag here; the return still passes through the finally clause, so
          // the finally block runs.
          if (script.cache != null) {
            script.cache.load(context);
            if (script.cache.isCached())
              return;
          }

          if (script.autoExecute) {

            VariableMap funcVariables = null;

            // Paths ending in .rsd or .rsc have parameters parsed as resource inputs; other paths
            // use the page's ordinary input parsing.
            if (script.path != null && 
                (script.path.endsWith(".rsd") ||
                 script.path.endsWith(".rsc")) ) {
              funcVariables = script.page.parseResourceInputs(context.getParameters(), context);
            } else {
              funcVariables = script.page.parseInputs(context.getParameters(), context);  
            }

            // Parsed inputs go into the _input map, while bind values go into the context's main
            // variable map.
            VariableMap dataVariables = context.getVariableMap("_input");
            VariableMap httpVariables = context.getVariables();

            // Go through the bind values

            for (int i = 0; i >= 0
                && i < script.page.bindNames.size(); ++i) {
              // bindNames and bindValues are read at the same index, so each name needs a value at
              // its position.
              String name = (String) script.page.bindNames.elementAt(i);
              String value = (String) script.page.bindValues.elementAt(i);
              httpVariables.bind(name, value);
            }

            // Reset the input when a new session is created

            if (context.getSession().isNew) {
              // A new session starts from empty input: the map is reset and cleared before the
              // parsed inputs are merged in.
              dataVariables.reset((String) null);
              dataVariables.clear();
            }

            dataVariables.putAll(funcVariables);
          }

          // Run the code
          
          if (script.language == null) {
            // Without a language, child tags run in order. A SkipException stops them quietly.
            // Other failures go to the error handlers, and non-execution exceptions are first
            // wrapped as system errors. An error is rethrown when no handler claims it.
            try {
              script.executeChildren(context);
            }

            catch (SkipException x) {
            }

            catch (ExecutionException ex) {

              // Get any procedure level error handlers and execute them

              if (!script.handleError(ex, context))
                throw ex;

            } 
            catch (Exception ex) {

              ExecutionException ex2 = new ExecutionException("system",
                  ExceptionUtil.describe(ex));
              if (!script.handleError(ex2, context))
                throw ex2;
            }
          } 
          else {

            // Foreign-language code is collected from the parsed node, so a tag without a node is
            // rejected.
            if (script.node == null) {

              throw new ExecutionException(script.getName(),
                  "Compiled script doesn't support language attribute.");
            }

            String scriptLanguage = script.language;
            // Language names without a dot get an Execute suffix; e.g. js becomes jsExecute, while
            // a dotted name is used as is.
            if (script.language.indexOf('.') == -1) {
              scriptLanguage = script.language + "Execute";
            }

            // appendVariables writes enclosing scripts' code for this language first, outermost
            // first, then this tag's own parameter code.
            StringBuffer buffer = new StringBuffer();

            // Include the code defined for this language by enclosing scripts

            script.appendVariables(buffer, script.language);

            // Append the local code

            Vector children = script.node.getChildren();

            // Inline code from the js or python attribute takes precedence; only without it are
            // child procedure tags rendered to source, each marked inline first.
            if (script.code != null && !script.code.equals("")) {

              buffer.append(script.code);

            } 
            else {

              Enumeration e2 = children.elements();

              while (e2.hasMoreElements()) {

                TagNode childNode = (TagNode) e2.nextElement();

                if (childNode.handler instanceof ProcedureTag) {

                  ProcedureTag procedure = (ProcedureTag) childNode.handler;
                  procedure.inline = true;
                  buffer.append(ProcedureTag.toSource(procedure,
                      null));
                }
              }
            }

            // Create a custom variable map with the code

            VariableMap variables = new VariableMap();
            // The executor receives the source under the tag's name, plus the request file, the
            // page's default prefix and then all context variables.
            variables.put(script.getName(), buffer.toString());
            variables.put("_rsbfile", context.request.file);

            if (script.page != null) {
              variables.put(TagNames.qualify(script.getName(),
                  "defaultprefix"), script.page.getDefaultPrefix());
            }

            variables.putAll(context.getVariables());

            context.invoke(scriptLanguage, null, null, null,
                variables);
          }

            if (script.cache != null) {
            script.cache.store(context, (Exception) null);
          }

        } 
        catch (Exception x) {
          // Store the exception inside cache
          if (script.cache != null) {
            script.cache.store(context, x);
          }

          // Rethrow execution exceptions as they are

          if (x instanceof ExecutionException) {
            // Execution exceptions pass through untouched; anything else is wrapped with this
            // tag's name and keeps the original as its cause.
            throw (ExecutionException) x;
          }

          throw new ExecutionException(script.getName(), x
              .getMessage(), x);

        } finally {
          script.runFinally(context);
        }
      } 
      else {

        // Write the operation info

        if (script.page != null) {
          // An info request writes this page's operation description instead of executing.
          script.page.writeInfo(context);
        } 
        else {

          String contentType = context.request.format;
          if (contentType != null
              && (contentType.equals("iqy") || contentType.equals("wsdl"))) {

            PageHandler handler = new PageHandler(script.getName(),
                "rsbscript");
            handler.writeInfo(context);

          }

          else {
            throw new TagException(script.getName(),
                "Info is not available for the called operation.",
                script.node);
          }
        }

        // Clearing service means later checks in this request no longer see an info request.
        context.request.service = null;
      }
    }
  }

  /**
   * Runs each remaining child node's handler in document order, and every such handler must
   * implement Executable or the cast fails; nodes removed by addChild are no longer visited.
   */
  protected void executeChildren(RequestContext context)
      throws ExecutionException {

    if (this.node == null) {
      return;
    }

    Enumeration elements = this.node.getChildren().elements();

    while (elements.hasMoreElements()) {

      TagNode node = (TagNode) elements.nextElement();
      Executable executable = (Executable) node.handler;

      if (executable != null) {
        executable.execute(context);
      }
    }
  }

  protected void runFinally(RequestContext context)
      throws ExecutionException {

    // Does nothing when no finally child was registered.
    if (this.finallyBlock != null) {
      this.finallyBlock.execute(context);
    }
  }

  /**
   * Each handler receives the error and runs in turn until one reports it handled; with no
   * handlers the result is false and the caller rethrows.
   */
  protected boolean handleError(ExecutionException ex, RequestContext context)
      throws ExecutionException {

    boolean handled = false;

    for (int i = 0; i < this.handlers.size(); i++) {

      ErrorHandler handler = (ErrorHandler) this.handlers.elementAt(i);
      handler.setError(ex);
      handler.execute(context);

      handled = handler.isHandled();

      if (handled)
        break;
    }

    return handled;
  }

  /**
   * Recursion climbs through parent nodes whose handlers are script tags, so code is assembled
   * outermost first; e.g. an outer tag with js code A around this tag with js code B yields AB.
   */
  private void appendVariables(StringBuffer buffer, String language) {

    if (this.node.getParent() != null) {
      TagNode parentNode = this.node.getParent();
      if (parentNode.handler != null
          && parentNode.handler instanceof ScriptTag) {
        ((ScriptTag) parentNode.handler).appendVariables(buffer,
            language);
      }
    }

    if (this.variables.get(language) != null) {
      buffer.append((String) this.variables.get(language));
    }
  }

  /**
   * A tag without its own cache whose only child is a script tag reports that child's cache,
   * recursively; a tag without a node has none.
   */
  public CacheHandler getCache() {

    if (this.node == null) {
      return null;
    }

    Vector children = this.node.getChildren();

    if (this.cache == null && children.size() == 1
        && ((TagNode) children.elementAt(0)).handler instanceof ScriptTag) {

      return ((ScriptTag) ((TagNode) children.elementAt(0)).handler)
          .getCache();
    }

    return cache;
  }

  /**
   * Passes to a lone nested script child when there is no page. Otherwise it registers each
   * child's method as an operation and rewrites the page's operation list, repeating that work on
   * every call.
   */
  public PageHandler getPage() {

    if (this.node != null) {

      Vector children = this.node.getChildren();

      if (this.page == null && children.size() == 1
          && ((TagNode) children.elementAt(0)).handler instanceof ScriptTag) {

        return ((ScriptTag) ((TagNode) children.elementAt(0)).handler)
            .getPage();
      }

      if (this.page == null) {
        return this.page;
      }

      // Find out the operations
      String operations = "";
      // Same joining as in executeScript; e.g. children with get and put give "get, put".
      for (int i = 0; i < this.children.size(); i++) {
        ScriptTag script = (ScriptTag) this.children.elementAt(i);
        if (script.method != null && !script.method.equals("")) {
          if (!operations.equals("")) {
            operations += ", ";
          }
          operations += script.method;

          this.page.addOperation(script.method, script.node);

        }
      }

      this.page.setOperations(operations);
    }

    return this.page;
  }

  public String getPath() {
    return this.path;
  }

  /**
   * Sorts each nested node by its handler type; most kinds are stored on this tag and their node
   * removed, while child scripts and parameter tags stay in the tree.
   */
  @Override
  public void addChild(TagNode node) throws TagException {

    if (node.handler instanceof ErrorHandler) {
      this.node.removeChild(node);
      this.handlers.addElement(node.handler);
    }

    else if (node.handler instanceof InfoTag) {

      // Only one info child is allowed; cache and finally children follow the same rule, and a
      // second one raises a TagException.
      if (this.page != null) {
        throw new TagException(getName(), TagNames.qualify(
            getName(), "info")
            + " can not be repeated within a " + getName()
            + " section.", this.node);
      }

      this.page = ((InfoTag) node.handler).getPage();

      // A restriction message or hint on the page is offered as an access condition carrying this
      // tag's path.
      if (this.page != null) {
        if (!StringUtil.isEmpty(this.page.restrictMessage)
            || !StringUtil.isEmpty(this.page.restrictHint)) {
          this.addCondition(new Condition(this.page.restrictMessage,
              this.page.restrictHint, getSourcePath()));
        }
      }

      this.node.removeChild(node);
    }

    else if (node.handler instanceof ScriptTag) {

      ScriptTag tag = (ScriptTag) node.handler;
      this.children.addElement(tag);
    }

    else if (node.handler instanceof CacheHandler) {

      if (this.cache != null) {
        throw new TagException(getName(), TagNames.qualify(
            getName(), "cache")
            + " can not be repeated within a " + getName()
            + " section.", this.node);
      }

      this.cache = (CacheHandler) node.handler;
      this.node.removeChild(node);
    }

    else if (node.handler instanceof Condition) {

      // Conditions of another kind are left in the tree.
      if (this.addCondition((Condition) node.handler)) {
        this.node.removeChild(node);
      }
    }

    else if (node.handler instanceof FinallyBlock) {

      if (this.finallyBlock != null) {
        throw new TagException(getName(), TagNames.qualify(
            getName(), "finally")
            + " can not be repeated within a " + getName()
            + " section.", this.node);
      }

      this.finallyBlock = (FinallyBlock) node.handler;
      this.node.removeChild(node);
    }

    else if (node.handler instanceof ParameterTag) {

      ParameterTag param = (ParameterTag) node.handler;
      // Parameter code is grouped by language; a second parameter for the same language is
      // appended after the first.
      String name = param.getLanguage();

      if (name != null) {

        String value = param.getCode();

        if (value != null) {

          if (this.variables.containsKey(name)) {
            this.variables.put(name, (String) this.variables.get(name)
                + value);
          } 
          else {
            this.variables.put(name, value);
          }
        }
      }
    }
  }

  /**
   * Returns the handler of the only child node when it is a script tag and this tag has no page,
   * otherwise null.
   */
  private ScriptTag getParent() {

    Vector children = this.node.getChildren();

    if (this.page == null && children.size() == 1
        && ((TagNode) children.elementAt(0)).handler instanceof ScriptTag) {

      return (ScriptTag) ((TagNode) children.elementAt(0)).handler;
    }

    return null;
  }

  public String getName() {
    return name;
  }

  public void setAlias(String alias) {
    this.alias = alias;
  }

  /**
   * Returns the source path of the scriptTag.
   */
  
  public String getSourcePath() {
    return this.path;
  }

  /**
   * Pushes the new path to the cache and to every stored condition, so they all follow this tag's
   * path.
   */
  public void setPath(String path) {
    this.path = path;
    
    if (this.cache != null) {
      this.cache.setPath(path);
    }
    
    if (this.conditions != null) {
      for (int i = 0; i < this.conditions.size(); i++) {
        ((Condition)this.conditions.get(i)).setPath(path);
      }
    }
  }
}
