/*
 * Binder interface that exposes a user name and a token across processes. Stub is the receiving
 * side: it reads each incoming transaction code and calls the subclass's getUserName or getToken.
 * Proxy is the calling side and packs the same codes into Parcels. asInterface decides which of
 * the two a caller gets, and both sides depend on the same descriptor string and transaction
 * numbers.
 */
package com.app.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Declare the interface.
public interface IRemoteSso extends IInterface{
	public abstract String getUserName() throws RemoteException;
	public abstract String getToken() throws RemoteException;

	// Declare a subclass of Binder that implements the
	// interface, nested within the interface itself.
	public abstract static class Stub extends Binder implements IRemoteSso
	{
		// Construct the stub at attach it to the interface.
		public Stub()
		{
			// Registers this object under the descriptor so that queryLocalInterface in the same
			// process returns it directly.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an IRemoteSso
		 * interface, generating a proxy if needed.
		 */
		public static IRemoteSso asInterface(IBinder obj)
		{
			if ((obj == null))
			{
				return null;
			}
			// In the same process the Stub itself is returned and calls skip marshalling;
			// otherwise a Proxy wraps the remote binder.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IRemoteSso)))
			{
				return ((IRemoteSso) iin);
			}
			return new Proxy(obj);
		}

		public IBinder asBinder()
		{
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply,
				int flags) throws RemoteException
		{
			String descriptor = DESCRIPTOR;

			switch (code)
			{
			// Answers the framework's descriptor query with the interface name.
			case INTERFACE_TRANSACTION:
			{
				reply.writeString(descriptor);
				return true;
			}
			case TRANSACTION_getUserName:
			{
				// Rejects a Parcel whose interface token does not match the descriptor before the
				// implementation is called.
				data.enforceInterface(descriptor);
				String _result = this.getUserName();
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_getToken:
			{
				data.enforceInterface(descriptor);
				String _result = this.getToken();
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			}
			// Codes other than the two defined below go to the default Binder handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IRemoteSso
		{
			private IBinder remote;

			Proxy(IBinder remote)
			{
				this.remote = remote;
			}

			@Override
			public IBinder asBinder()
			{
				return remote;
			}

			public String getInterfaceDescriptor()
			{
				return DESCRIPTOR;
			}

			@Override
			public String getUserName() throws RemoteException
			{
				String descriptor = DESCRIPTOR;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String result = "";
				try
				{

					data.writeInterfaceToken(descriptor);
					remote.transact(TRANSACTION_getUserName, data, reply, 0);
					// Rethrows an exception that the remote side wrote before the string is read.
					reply.readException();
					result = reply.readString();
				}
				finally
				{
					// Both Parcels come from a pool and are returned in finally, also when
					// transact or readException throws.
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public String getToken() throws RemoteException
			{
				String descriptor = DESCRIPTOR;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String result = "";
				try
				{
					data.writeInterfaceToken(descriptor);
					remote.transact(TRANSACTION_getToken, data, reply, 0);
					reply.readException();
					result = reply.readString();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return result;
			}

		}

		/**
		 * Shared by Proxy and onTransact; changing a number on one side alone breaks the call.
		 */
		static final int TRANSACTION_getUserName = 1;
		static final int TRANSACTION_getToken = 2;

		private static final String DESCRIPTOR = "com.sina.sso.RemoteSSO";
	}
}
