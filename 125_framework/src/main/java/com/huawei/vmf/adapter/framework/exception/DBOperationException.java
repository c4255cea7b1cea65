/*
 * Exception for database operation failures. All three constructors use the same fixed error code
 * and record this class as tracker info; they differ only in whether the cause is a Hibernate
 * exception, an SQL exception or absent.
 */
package com.huawei.vmf.adapter.framework.exception;

import com.huawei.vmf.adapter.common.exception.VMFException;

import java.sql.SQLException;

import org.hibernate.HibernateException;

public class DBOperationException extends VMFException {
  private static final long serialVersionUID = 1L;

  public DBOperationException(String detail, HibernateException ex) {
    super(1107498871, detail, ex);
    super.addTrackerInfo(DBOperationException.class);
  }

  public DBOperationException(String detail, SQLException ex) {
    super(1107498871, detail, ex);
    super.addTrackerInfo(DBOperationException.class);
  }

  public DBOperationException(String detail) {
    super(1107498871, detail);
    super.addTrackerInfo(DBOperationException.class);
  }
}
