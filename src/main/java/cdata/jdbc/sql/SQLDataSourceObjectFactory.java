/*
 * Rebuilds a data source from a JNDI Reference made by SQLDataSource.getReference. The class and
 * _url addresses must both be present with content, and the URL must be non-empty. The class name
 * must exactly match the plain or pooled data source class, or an error is thrown.
 */
package cdata.jdbc.sql;

import SolriRex.Errors;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

public class SQLDataSourceObjectFactory implements ObjectFactory
{
  public static final String DATA_SOURCE = SQLDataSource.class.getName();
  public static final String POOLED_DATA_SOURCE = SQLConnectionPoolDataSource.class.getName();
  
  public Object getObjectInstance(Object ref, Name name, Context ctx, Hashtable env)
    throws Exception
  {
    // A ref that is not a Reference fails here with ClassCastException; name, ctx and env are not
    // consulted.
    Reference reference = (Reference)ref;
    

    RefAddr class_attr = reference.get(SQLDataSource.REF_NAME_CLASS);
    if ((null == class_attr) || (null == class_attr.getContent())) {
      throw Errors.create("Invalid class name of the DataSource Reference.");
    }
    RefAddr url_attr = reference.get(SQLDataSource.REF_NAME_URL);
    if ((null == url_attr) || (null == url_attr.getContent()) || (((String)url_attr.getContent()).length() == 0)) {
      throw Errors.create("Invalid url connection string of DataSource Reference.");
    }
    String className = (String)class_attr.getContent();
    


    if (DATA_SOURCE.equals(className))
      return new SQLDataSource((String)url_attr.getContent());
    if (POOLED_DATA_SOURCE.equals(className)) {
      return new SQLConnectionPoolDataSource((String)url_attr.getContent());
    }
    throw Errors.create("Invalid SQLDataSource Reference.");
  }
}
