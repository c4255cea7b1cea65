/*
 * Holds the sessions shared by one thread's transaction and ends them through a javax.transaction
 * Transaction adaptor. The manager stores the proxied sessions, which it hands out again, and the
 * real sessions, which only the adaptor uses. Commit or rollback ends each real session's
 * transaction, closes that session and marks the context completed, so a later begin through a
 * transaction proxy starts a new real transaction.
 */
package com.huawei.uflight.hibernate.template.transaction;

import com.huawei.uflight.transaction.ITransactionContext;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.RollbackException;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.xa.XAResource;

import org.hibernate.Session;
import org.hibernate.StatelessSession;

public class HibernateTransactionContext implements ITransactionContext {
	private Session session;
	private Session realSession;
	private StatelessSession statelessSession;
	private StatelessSession realStatelessSession;
	private TransactionAdaptor transaction = new TransactionAdaptor();
	/**
	 * True while no real transaction is running; it starts true so the first begin through a
	 * transaction proxy starts one.
	 */
	private boolean isCompleted = true;

	@Override
	public Transaction getTransaction() {
		return transaction;
	}

	public boolean isCompleted() {
		return isCompleted;
	}

	/**
	 * Reports the flag set through the adaptor's setRollbackOnly.
	 */
	public boolean isRollbackOnly() {
		return transaction.isRollbackOnly();
	}

	Session getSession() {
		return session;
	}

	void setSession(Session session) {
		this.session = session;
	}

	StatelessSession getStatelessSession() {
		return statelessSession;
	}

	void setStatelessSession(StatelessSession statelessSession) {
		this.statelessSession = statelessSession;
	}

	void setRealSession(Session realSession) {
		this.realSession = realSession;
	}

	void setRealStatelessSession(StatelessSession realStatelessSession) {
		this.realStatelessSession = realStatelessSession;
	}

	void setCompleted(boolean isCompleted) {
		this.isCompleted = isCompleted;
	}

	private class TransactionAdaptor implements Transaction {
		private boolean isRollbackOnly;

		boolean isRollbackOnly() {
			return isRollbackOnly;
		}

		@Override
		public void commit() throws RollbackException, HeuristicMixedException, HeuristicRollbackException,
								SecurityException, IllegalStateException, SystemException {
			// A kind of session never opened in this context stays null and is skipped; the
			// regular session is committed before the stateless one.
			if (null != realSession) {
				realSession.getTransaction().commit();
				realSession.close();
			}
			if (null != realStatelessSession) {
				realStatelessSession.getTransaction().commit();
				realStatelessSession.close();
			}
			// Lets the next begin through a transaction proxy start a real transaction again.
			setCompleted(true);
		}

		@Override
		public boolean delistResource(XAResource xaResource, int flag) throws IllegalStateException, SystemException {
			return false;
		}

		@Override
		public boolean enlistResource(XAResource xaResource) throws RollbackException, IllegalStateException, SystemException {
			return false;
		}

		@Override
		public int getStatus() throws SystemException {
			return 0;
		}

		@Override
		public void registerSynchronization(Synchronization synchronization)
								throws RollbackException, IllegalStateException, SystemException {
		}

		/**
		 * Mirrors commit: it rolls back and closes each real session that was opened, then marks
		 * the context completed.
		 */
		@Override
		public void rollback() throws IllegalStateException, SystemException {
			if (null != realSession) {
				realSession.getTransaction().rollback();
				realSession.close();
			}
			if (null != realStatelessSession) {
				realStatelessSession.getTransaction().rollback();
				realStatelessSession.close();
			}
			setCompleted(true);
		}

		@Override
		public void setRollbackOnly() throws IllegalStateException, SystemException {
			isRollbackOnly = true;
		}
	}

}
