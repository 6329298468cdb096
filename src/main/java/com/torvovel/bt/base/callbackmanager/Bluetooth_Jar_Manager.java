/*
 * Wraps the static NforeBtBaseJar API behind one eagerly built singleton whose constructor starts
 * a single worker thread. Calls take one of three routes. Void calls and value getters go straight
 * to the library on the caller's thread. Boolean queries build a Command and run its send() at
 * once. Request-style calls build a Command that sendCommand places on mCommandQueue, for
 * mCommandRunnable to take and run later. sendCommand refuses new work while any Command is still
 * waiting, and a queued Command looks up getNforeBtBaseJar() only when the worker runs it, not
 * when it is queued.
 */
package com.torvovel.bt.base.callbackmanager;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.torvovel.bt.aidl.NfHfpClientCall;
import com.torvovel.bt.base.jar.NforeBtBaseJar;
import com.torvovel.bt.base.listener.BluetoothGattserverChangeListener;
import com.torvovel.bt.base.listener.BluetoothHidChangeListener;
import com.torvovel.bt.base.listener.BluetoothMapChangeListener;
import com.torvovel.bt.base.listener.BluetoothMusicChangeListener;
import com.torvovel.bt.base.listener.BluetoothOppChangeListener;
import com.torvovel.bt.base.listener.BluetoothOtherFunChangeListener;
import com.torvovel.bt.base.listener.BluetoothPhoneChangeListener;
import com.torvovel.bt.base.listener.BluetoothServiceConnectedListener;
import com.torvovel.bt.base.listener.BluetoothSettingChangeListener;
import com.torvovel.bt.base.listener.BluetoothSppChangeListener;
import com.torvovel.bt.bean.CallLogs;
import com.torvovel.bt.bean.Collection;
import com.torvovel.bt.bean.Contacts;
import com.torvovel.bt.bean.NforeBtInfo;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Facade over the static NforeBtBaseJar calls. Methods come in two shapes. Some call straight
 * through on the caller's thread; the boolean queries among them run a Command there and return
 * what send() returns. Others wrap the call in a Command and hand it to one background thread
 * through sendCommand. For the second shape, the boolean the caller gets only says whether the
 * Command was queued. The value computed inside send() never reaches the caller.
 */
public class Bluetooth_Jar_Manager{

	/**
	 * Assigned once in the static block below. The first use of the class therefore creates the
	 * instance and, with it, the worker thread. instance() then hands this same object to every
	 * caller.
	 */
	private static Bluetooth_Jar_Manager mBlueToothCommandsProxy;
	/**
	 * Tag for the entry line that each public method logs before doing any work. It is static and
	 * not final, so assigning a new value changes the tag for every later call on every thread.
	 */
	private static String TAG = "nFore_Bluetooth_Jar_Manager"; 
	
    static {
        // Class initialization runs this exactly once, and the JVM serializes it. Concurrent first
        // callers of instance() therefore all see one fully constructed object with its worker
        // already started.
        mBlueToothCommandsProxy = new Bluetooth_Jar_Manager();
    }
	
    
    /**
     * Shared between sendCommand, which adds Commands from any caller thread, and
     * mCommandRunnable, the only consumer, on the worker. The queue has no capacity limit, so
     * put() never waits for space. The size check in sendCommand is the only thing that keeps it
     * short.
     */
    private BlockingQueue<Command> mCommandQueue = new LinkedBlockingQueue<Command>();
    /**
     * Its one thread spends its whole life inside mCommandRunnable's endless loop. Queued Commands
     * therefore run one after another in queue order and never overlap each other. Direct calls on
     * caller threads can still run at the same time as one of them. Nothing in this class shuts
     * the executor down.
     */
    private ExecutorService mCommandExecutor;

    /**
     * Private, so instance() is the only way to get an object. Building the object also starts the
     * worker, so no caller can reach a manager whose queue has no consumer.
     */
    private Bluetooth_Jar_Manager() {
    	// The executor is given exactly one task, the loop below. That loop has no exit, so it
    	// keeps the single thread busy.
    	mCommandExecutor = Executors.newSingleThreadExecutor();
    	// mCommandRunnable is an instance field initializer. Java runs field initializers before
    	// the constructor body, so the reference handed to execute() here is already set, whatever
    	// the field's position in the source.
    	mCommandExecutor.execute(mCommandRunnable);
    }

    /**
     * Returns the object built by the static block. That block assigns the field during class
     * initialization, which finishes before this method can first run, so callers get the same
     * instance every time.
     */
    public static Bluetooth_Jar_Manager instance() {
        return mBlueToothCommandsProxy;
    }

    /**
     * The field is public and not final, but only the constructor passes it to the executor.
     * Assigning a different Runnable later does not replace the loop that is already running.
     */
    public Runnable mCommandRunnable = new Runnable() {
        public void run() {
            // No exit condition. An interrupt, or an unchecked exception from a Command, is logged
            // and the loop goes on serving the queue.
            while (true) {
                try {
                    // take() blocks the worker while the queue is empty and removes the head
                    // Command. The queue is therefore empty again while that Command runs, which
                    // lets sendCommand accept the next one during a long-running call.
                    Command cmd = mCommandQueue.take();
                    // send() declares no checked exceptions, so only unchecked ones can reach the
                    // catch below. Each send() here catches RemoteException itself and turns it
                    // into false.
                    cmd.send();
                } catch (InterruptedException | RuntimeException e) {
                    // take() clears the thread's interrupt status when it throws, so the next
                    // take() blocks normally instead of failing at once. The failed Command is
                    // dropped.
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Unit of work, run on the worker thread when queued, or on the caller's thread by a query.
     * Implementations capture the caller's arguments as final locals, so the values are fixed at
     * the moment of the public call.
     */
    private interface Command {

        /**
         * Runs on the worker thread, where mCommandRunnable ignores its return value, or on the
         * caller's thread, where a query returns it.
         */
        public boolean send();
    }

    /**
     * Admits a Command only when none is waiting. Example: the worker is busy running A, so the
     * queue is empty and B is accepted, making the size 1. C then sees size 1 and gets false, and
     * C is never run. Once the worker takes B, the size is 0 again and the next call succeeds.
     */
    private boolean sendCommand(Command command) {

        // size() counts only Commands not yet taken, not the one the worker is running. A refusal
        // therefore means a Command is still waiting, not just that work is in progress. The
        // refused Command is discarded, not retried.
        if (mCommandQueue.size() > 0) return false;

        try {
            // On this unbounded queue, put() does not wait for space. It throws
            // InterruptedException if the calling thread is interrupted while it acquires the
            // queue's lock.
            mCommandQueue.put(command);
        } catch (InterruptedException e) {
            // An interrupted caller gets false and the Command is not queued. Catching the
            // exception here leaves that thread's interrupt status cleared.
            return false;
        }

        // True only means the Command is in the queue. When it runs, it can still find
        // getNforeBtBaseJar() null or catch a RemoteException. Either outcome stays on the worker
        // thread.
        return true;
    }
    
	/**
	 * Bluetooth jar init
	 * 
	 *@param context
	 */
	public boolean registerBlueToothManager(Context context) {
		Log.i(TAG, "-----------------registerBlueToothManager--------------------");
		NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		// The instance fetched here is used only for this null check. init is then called
		// statically with the caller's context. When the lookup gives null, the method returns
		// false without calling init.
		if (mNforeBtBaseJar != null) {
			// Returns init's own result, not a queued flag. The call runs on the caller's thread,
			// so whatever time init takes is spent there.
			return NforeBtBaseJar.init(context);
		}
		return false;
	}
	

	public void unRegisterBlueToothManager() {
		Log.i(TAG, "-----------------unRegisterBlueToothManager--------------------");
        try {
			// release() runs on the caller's thread, and any Exception it throws is printed and
			// swallowed, so the caller cannot tell whether it worked. The worker thread and any
			// waiting Command are left alone. That Command still runs afterwards and does its own
			// getNforeBtBaseJar() check.
			NforeBtBaseJar.release();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void registerBluetoothServiceConnectedListener(BluetoothServiceConnectedListener mBluetoothServiceConnectedListener){
		Log.i(TAG, "-----------------registerBluetoothServiceConnectedListener--------------------");
        try {
        	// Listener registration goes straight to the library on the caller's thread, without
        	// the getNforeBtBaseJar() null check that the Command bodies use. Any Exception is
        	// printed and swallowed, and the method returns normally.
        	NforeBtBaseJar.registerBluetoothServiceConnectedListener(mBluetoothServiceConnectedListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void registerBluetoothSettingChangeListener(BluetoothSettingChangeListener mBluetoothSettingChangeListener){
		Log.i(TAG, "-----------------registerBluetoothSettingChangeListener--------------------");
        try {
        	// Same direct path as the service-connected registration. The listener reference is
        	// handed over as received, and a null listener is not rejected here.
        	NforeBtBaseJar.registerBluetoothSettingChangeListener(mBluetoothSettingChangeListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void registerBluetoothPhoneChangeListener(BluetoothPhoneChangeListener mBluetoothPhoneChangeListener){
		Log.i(TAG, "-----------------registerBluetoothPhoneChangeListener--------------------");
        try {
        	// Registered directly rather than queued, so the library has the phone listener before
        	// this method returns, unless the call threw and the exception was printed.
        	NforeBtBaseJar.registerBluetoothPhoneChangeListener(mBluetoothPhoneChangeListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void registerBluetoothMusicChangeListener(BluetoothMusicChangeListener mBluetoothMusicChangeListener){
		Log.i(TAG, "-----------------registerBluetoothMusicChangeListener--------------------");
        try {
        	NforeBtBaseJar.registerBluetoothMusicChangeListener(mBluetoothMusicChangeListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void registerBluetoothSppChangeListener(BluetoothSppChangeListener mBluetoothSppChangeListener){
		Log.i(TAG, "-----------------registerBluetoothSppChangeListener--------------------");
        try {
        	// Same direct, exception-swallowing path. Being outside the queue, registration is
        	// never refused because a Command is waiting.
        	NforeBtBaseJar.registerBluetoothSppChangeListener(mBluetoothSppChangeListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void registerBluetoothMapChangeListener(BluetoothMapChangeListener mBluetoothMapChangeListener){
		Log.i(TAG, "-----------------registerBluetoothMapChangeListener--------------------");
        try {
        	NforeBtBaseJar.registerBluetoothMapChangeListener(mBluetoothMapChangeListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void registerBluetoothOtherFunChangeListener(BluetoothOtherFunChangeListener mBluetoothOtherFunChangeListener){
		Log.i(TAG, "-----------------registerBluetoothOtherFunChangeListener--------------------");
        try {
        	NforeBtBaseJar.registerBluetoothOtherFunChangeListener(mBluetoothOtherFunChangeListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The public name begins with "registers", while the library method it forwards to begins with
	 * "register". Callers must use this spelling.
	 */
	public void registersBluetoothGattserverChangeListener(BluetoothGattserverChangeListener mBluetoothGattserverChangeListener){
		Log.i(TAG, "-----------------registersBluetoothGattserverChangeListener--------------------");
        try {
        	NforeBtBaseJar.registerBluetoothGattserverChangeListener(mBluetoothGattserverChangeListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void registerBluetoothHidChangeListener(BluetoothHidChangeListener mBluetoothHidChangeListener){
		Log.i(TAG, "-----------------registerBluetoothHidChangeListener--------------------");
        try {
        	// Direct registration on the caller's thread. A failure shows only as a printed stack
        	// trace, not as a return value.
        	NforeBtBaseJar.registerBluetoothHidChangeListener(mBluetoothHidChangeListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void registerBluetoothOppChangeListener(BluetoothOppChangeListener mBluetoothOppChangeListener){
		Log.i(TAG, "-----------------registerBluetoothOppChangeListener--------------------");
        try {
        	NforeBtBaseJar.registerBluetoothOppChangeListener(mBluetoothOppChangeListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Direct query on the caller's thread. The result says whether the device is connected. When
	 * getNforeBtBaseJar() is null, send() returns false without calling through.
	 */
	public boolean isBtConnected(final String address) {
		Log.i(TAG, "-----------------isBtConnected--------------------");
        // The anonymous Command is built and run in a single expression, so mCommandQueue is never
        // touched. The caller blocks for as long as the library call takes.
        return new Command(){
	       public boolean send() {
				NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
				if (mNforeBtBaseJar != null) {
					// This call is not wrapped in a try. Because send() declares no checked
					// exceptions, the library method can throw only unchecked ones, and those
					// reach the caller unchanged.
					return NforeBtBaseJar.isBtConnected(address);
				}else {
					return false;
				}
		    }
        }.send();

	}
	
    /**
     * Value getter with neither a Command nor a null check. RemoteException from the library
     * reaches the caller through the throws clause.
     */
    public int getPbapDownLoadState() throws RemoteException {
    	Log.i(TAG, "-----------------getPbapDownLoadState--------------------");
        return NforeBtBaseJar.getPbapDownLoadState();
    }
    
    public void playNext() {
       Log.i(TAG, "-----------------playNext--------------------");
        try {
			// Runs on the caller's thread, not the worker. It can overlap a queued Command that
			// the worker is running at that moment, and it is never refused by the queue check.
			NforeBtBaseJar.playNext();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    public void playPrev() {
       Log.i(TAG, "-----------------playPrev--------------------");
        try {
			// Same direct path as playNext. Any Exception is printed, and the caller cannot tell
			// whether the skip was made.
			NforeBtBaseJar.playPrev();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Direct readiness check on the caller's thread, so true means ready. A RemoteException inside
     * send() is printed and turns into false.
     */
    public boolean isAvrcpServiceReady() {
       Log.i(TAG, "-----------------isAvrcpServiceReady--------------------");
        return new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        // The local is used only as a null guard. The real call below is static on the
		        // class, so the instance itself is never used for the call.
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.isAvrcpServiceReady();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        }.send();
    }
	
    /**
     * Runs directly like isAvrcpServiceReady. The result is A2DP readiness.
     */
    public boolean isA2dpServiceReady() {
       Log.i(TAG, "-----------------isA2dpServiceReady--------------------");
        return new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						// Returning from inside the try skips the trailing return. Only the catch
						// path, or a null instance, falls through to false.
						return NforeBtBaseJar.isA2dpServiceReady();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        }.send();
    }
    
    /**
     * Runs directly like isAvrcpServiceReady. The result is SPP readiness.
     */
    public boolean isSppServiceReady() {
       Log.i(TAG, "-----------------isSppServiceReady--------------------");
        return new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						// A false here can mean not ready, a null library instance, or a caught
						// RemoteException. Only the printed stack trace tells these apart.
						return NforeBtBaseJar.isSppServiceReady();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        }.send();
    }
    
    /**
     * Runs directly like isAvrcpServiceReady. The result is service readiness.
     */
    public boolean isBluetoothServiceReady() {
       Log.i(TAG, "-----------------isBluetoothServiceReady--------------------");
        return new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.isBluetoothServiceReady();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        }.send();
    }
    
    /**
     * Runs directly like isAvrcpServiceReady. The result is HFP readiness.
     */
    public boolean isHfpServiceReady() {
       Log.i(TAG, "-----------------isHfpServiceReady--------------------");
        return new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						// Runs at once even while a queued HFP request waits, so the readiness it
						// reports can differ from what that request sees when it finally runs.
						return NforeBtBaseJar.isHfpServiceReady();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        }.send();
    }
    
    /**
     * Runs directly like isAvrcpServiceReady. The result is PBAP readiness.
     */
    public boolean isPbapServiceReady() {
       Log.i(TAG, "-----------------isPbapServiceReady--------------------");
        return new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.isPbapServiceReady();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        }.send();
    }
    
    /**
     * The String comes back as the library returned it. This method applies no fallback when it is
     * null or empty.
     */
    public String getUiServiceVersionName() throws RemoteException {
    	Log.i(TAG, "-----------------getUiServiceVersionName--------------------");
        return NforeBtBaseJar.getUiServiceVersionName();
    }
    
     
    public int getA2dpConnectionState() throws RemoteException {
    	// The int state is passed through raw. This class defines no constants for it and does no
    	// mapping or range check.
    	Log.i(TAG, "-----------------getA2dpConnectionState--------------------");
        return NforeBtBaseJar.getA2dpConnectionState();
    }
	/**
	 * Direct query for one address. The else branch and the path after a caught RemoteException
	 * both make send() return false.
	 */
	public boolean isA2dpConnected(final String address) {
	   Log.i(TAG, "-----------------isA2dpConnected--------------------");
	    return new Command(){
	       public boolean send() {
		    NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
			if (mNforeBtBaseJar != null) {
				try {
					// address is captured final and passed as given. Neither a null nor a badly
					// formed address is checked before the library call.
					return NforeBtBaseJar.isA2dpConnected(address);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}else {
				return false;
			}
			return false;
		    }
	    }.send();
	}

	 
    /**
     * Direct getter. The address it returns may not reflect a connect or disconnect request that
     * is still waiting in the queue.
     */
    public String getA2dpConnectedAddress() throws RemoteException {
    	Log.i(TAG, "-----------------getA2dpConnectedAddress--------------------");
        return NforeBtBaseJar.getA2dpConnectedAddress();
    }
	public boolean reqA2dpConnect(final String address) {
	   Log.i(TAG, "-----------------reqA2dpConnect--------------------");
	    // sendCommand decides the return value. False can mean a Command is already waiting or the
	    // caller was interrupted, and true says nothing about whether the connection attempt
	    // succeeded.
	    return sendCommand(new Command(){
	       public boolean send() {
		    NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
			if (mNforeBtBaseJar != null) {
				try {
					// This result is produced on the worker thread and dropped there by
					// mCommandRunnable. Only the log and the library's own listeners can report
					// it.
					return NforeBtBaseJar.reqA2dpConnect(address);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}else {
				return false;
			}
			return false;
		    }
	    });
	}
	public boolean reqA2dpDisconnect(final String address) {
	    Log.i(TAG, "-----------------reqA2dpDisconnect--------------------");
	    // Shares the single queue with reqA2dpConnect. Calling connect and then disconnect back to
	    // back gets false for the disconnect if the connect has not yet been taken by the worker,
	    // and only the connect is sent.
	    return sendCommand(new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqA2dpDisconnect(address);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
	    });
	}
	
    public void pauseA2dpRender () {
    	Log.i(TAG, "-----------------pauseA2dpRender--------------------");
        try {
			// Called directly even though the connection requests around it are queued. It can
			// reach the library before a waiting connect request does.
			NforeBtBaseJar.pauseA2dpRender();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    public void startA2dpRender () {
    	Log.i(TAG, "-----------------startA2dpRender--------------------");
        try {
			NforeBtBaseJar.startA2dpRender();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    public boolean setA2dpLocalVolume(final float vol){
    	Log.i(TAG, "-----------------setA2dpLocalVolume--------------------");
	    // vol is captured at call time. Example: setA2dpLocalVolume(0.5f) is queued while the
	    // worker is busy, then setA2dpLocalVolume(0.8f) returns false. Only 0.5f is sent, and the
	    // float is not range-checked here.
	    return sendCommand(new Command(){
		    public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.setA2dpLocalVolume(vol);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
	    });
    }
    
    public boolean setA2dpStreamType(final int type){
    	Log.i(TAG, "-----------------setA2dpStreamType--------------------");
	    // The paired getter getA2dpStreamType reads directly on the caller's thread. Called right
	    // after this setter, it can run before the worker has executed this Command and return the
	    // previous type.
	    return sendCommand(new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.setA2dpStreamType(type);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
	    });
    }
    
    public int getA2dpStreamType() throws RemoteException {
    	Log.i(TAG, "-----------------getA2dpStreamType--------------------");
        // Direct read that does not wait for the queue. See the ordering note on
        // setA2dpStreamType.
        return NforeBtBaseJar.getA2dpStreamType();
    }
    
     
    public int getAvrcpConnectionState() throws RemoteException {
    	Log.i(TAG, "-----------------getAvrcpConnectionState--------------------");
        return NforeBtBaseJar.getAvrcpConnectionState();
    }
	/**
	 * Direct query. The result is the AVRCP link state for address.
	 */
	public boolean isAvrcpConnected(final String address) {
	    Log.i(TAG, "-----------------isAvrcpConnected--------------------");
	    return new Command(){
	    public boolean send() {
	        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
	        if (mNforeBtBaseJar != null) {
				try {
					return NforeBtBaseJar.isAvrcpConnected(address);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
	        return false;
	    }
	}.send();
	}

	 
    public String getAvrcpConnectedAddress() throws RemoteException {
        Log.i(TAG, "-----------------getAvrcpConnectedAddress--------------------");
        return NforeBtBaseJar.getAvrcpConnectedAddress();
    }
	public boolean reqAvrcpConnect(final String address) {
	    Log.i(TAG, "-----------------reqAvrcpConnect--------------------");
	    // Same queue as the A2DP requests. An A2DP connect that is still waiting causes this AVRCP
	    // connect to be refused, because sendCommand checks the queue, not the profile.
	    return sendCommand(new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcpConnect(address);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
	    });
	}
	public boolean reqAvrcpDisconnect(final String address) {
	    Log.i(TAG, "-----------------reqAvrcpDisconnect--------------------");
	    // Queued like reqAvrcpConnect. The address is fixed when this method is called, not when
	    // the worker runs the Command.
	    return sendCommand(new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcpDisconnect(address);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
	    });
	}
	
	/**
	 * Direct capability query. The result says whether address supports it.
	 */
	public boolean isAvrcp13Supported(final String address) {
		 Log.i(TAG, "-----------------isAvrcp13Supported--------------------");
        // Runs at once on the caller's thread. It does not wait for an earlier queued connect to
        // finish, so it may ask about a device whose AVRCP link is not up yet.
        return new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.isAvrcp13Supported(address);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        }.send();
	}
	
	/**
	 * Direct capability query. The result says whether address supports it.
	 */
	public boolean isAvrcp14Supported(final String address) {
		 Log.i(TAG, "-----------------isAvrcp14Supported--------------------");
        return new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.isAvrcp14Supported(address);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        }.send();

	}
	
	public boolean reqAvrcpPlay() {
		 Log.i(TAG, "-----------------reqAvrcpPlay--------------------");
        // Playback requests share the single queue with every other request method. Calling play
        // while, for example, a volume request still waits returns false, and play is not sent.
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcpPlay();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });

	}
	
	public boolean reqAvrcpStop() {
		 Log.i(TAG, "-----------------reqAvrcpStop--------------------");
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcpStop();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}

	public boolean reqAvrcpPause() {
		 Log.i(TAG, "-----------------reqAvrcpPause--------------------");
        // By contrast, playNext and playPrev call the library directly and are never refused, so a
        // skip can reach the library before a pause that is still queued.
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcpPause();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}

	public boolean reqAvrcpVolumeUp() {
		 Log.i(TAG, "-----------------reqAvrcpVolumeUp--------------------");
        // Repeated presses do not add up. While one volume-up waits, further calls return false,
        // so five quick presses can send fewer than five steps.
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcpVolumeUp();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}
	
	public boolean reqAvrcpVolumeDown() {
		 Log.i(TAG, "-----------------reqAvrcpVolumeDown--------------------");
        // Same rule as volume up. An up request that is still waiting also blocks a down request,
        // because both use the one queue.
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcpVolumeDown();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}
	
	public boolean reqAvrcpStartFastForward() {
		 Log.i(TAG, "-----------------reqAvrcpStartFastForward--------------------");
        // Start and stop are separate queued Commands. Once the worker has taken this start, a
        // stop can be queued behind it and runs after the start's send() returns.
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcpStartFastForward();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}
	
	public boolean reqAvrcpStopFastForward() {
		 Log.i(TAG, "-----------------reqAvrcpStopFastForward--------------------");
        // If this stop is refused because the start is still waiting, only the start runs. Nothing
        // here retries the stop, so the caller's false is the only sign.
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcpStopFastForward();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}
	
	public boolean reqAvrcpStartRewind() {
		 Log.i(TAG, "-----------------reqAvrcpStartRewind--------------------");
        // Behaves like the fast-forward start. The matching stop request depends on this Command
        // having been taken before it is issued.
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcpStartRewind();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}
	
	public boolean reqAvrcpStopRewind() {
		 Log.i(TAG, "-----------------reqAvrcpStopRewind--------------------");
        // Refused while the rewind start is still waiting, like the fast-forward stop. Check the
        // return value to know whether it was queued.
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcpStopRewind();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}
	public boolean reqAvrcp13GetCapabilitiesSupportEvent() {
		 Log.i(TAG, "-----------------reqAvrcp13GetCapabilitiesSupportEvent--------------------");
        // There are no arguments to capture. The Command forwards the call when the worker reaches
        // it, and any answer arrives outside this method.
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcp13GetCapabilitiesSupportEvent();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}

	public boolean reqAvrcp13GetPlayerSettingAttributesList() {
		 Log.i(TAG, "-----------------reqAvrcp13GetPlayerSettingAttributesList--------------------");
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcp13GetPlayerSettingAttributesList();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}
	
	public boolean reqAvrcp13GetPlayerSettingValuesList(final byte attributeId) {
		 Log.i(TAG, "-----------------reqAvrcp13GetPlayerSettingValuesList--------------------");
        // attributeId is a final byte captured at call time and forwarded unchanged. Its allowed
        // values are not checked here.
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcp13GetPlayerSettingValuesList(attributeId);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}
	
	public boolean reqAvrcp13GetPlayerSettingCurrentValues() {
		 Log.i(TAG, "-----------------reqAvrcp13GetPlayerSettingCurrentValues--------------------");
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcp13GetPlayerSettingCurrentValues();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}
	
	public boolean reqAvrcp13SetPlayerSettingValue(final byte attributeId, final byte valueId) {
		 Log.i(TAG, "-----------------reqAvrcp13SetPlayerSettingValue--------------------");
        // attributeId and valueId are captured in that order and passed in the same order.
        // Swapping them at the call site is not detected.
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcp13SetPlayerSettingValue(attributeId, valueId);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}
	
	public boolean reqAvrcp13GetElementAttributesPlaying() {
		 Log.i(TAG, "-----------------reqAvrcp13GetElementAttributesPlaying--------------------");
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcp13GetElementAttributesPlaying();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}
	
	public boolean reqAvrcp13GetPlayStatus() {
		 Log.i(TAG, "-----------------reqAvrcp13GetPlayStatus--------------------");
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcp13GetPlayStatus();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}
	
	public boolean reqAvrcpRegisterEventWatcher(final byte eventId, final long interval) {
		 Log.i(TAG, "-----------------reqAvrcpRegisterEventWatcher--------------------");
        // eventId and interval are final locals. Changing the caller's variables after this call
        // has no effect on the queued request, and the long interval is passed without a range
        // check.
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcpRegisterEventWatcher(eventId, interval);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}
	
	public boolean reqAvrcpUnregisterEventWatcher(final byte eventId) {
		 Log.i(TAG, "-----------------reqAvrcpUnregisterEventWatcher--------------------");
        // A register followed at once by an unregister for the same eventId can leave only the
        // register queued, if the unregister is refused while the register still waits.
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcpUnregisterEventWatcher(eventId);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}
	
	public boolean reqAvrcp13NextGroup() {
		 Log.i(TAG, "-----------------reqAvrcp13NextGroup--------------------");
        // Next and previous group requests each take the single waiting slot. Alternating them
        // quickly can drop whichever arrives while the other is still waiting.
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcp13NextGroup();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}
	
	public boolean reqAvrcp13PreviousGroup() {
		 Log.i(TAG, "-----------------reqAvrcp13PreviousGroup--------------------");
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcp13PreviousGroup();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}
	
	/**
	 * Direct query. The result says whether the channel is established.
	 */
	public boolean isAvrcp14BrowsingChannelEstablished() {
		 Log.i(TAG, "-----------------isAvrcp14BrowsingChannelEstablished--------------------");
        // Direct check that does not wait for the queue. It can be used before queuing browsing
        // requests that need the channel.
        return new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.isAvrcp14BrowsingChannelEstablished();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        }.send();
	}
	
	public boolean reqAvrcp14SetAddressedPlayer(final int playerId) {
		 Log.i(TAG, "-----------------reqAvrcp14SetAddressedPlayer--------------------");
        // playerId is an int captured at call time. It is forwarded without any check that it
        // names a known player.
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcp14SetAddressedPlayer(playerId);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}
	
	public boolean reqAvrcp14SetBrowsedPlayer(final int playerId) {
		 Log.i(TAG, "-----------------reqAvrcp14SetBrowsedPlayer--------------------");
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcp14SetBrowsedPlayer(playerId);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}

	public boolean reqAvrcp14GetFolderItems(final byte scopeId) {
		 Log.i(TAG, "-----------------reqAvrcp14GetFolderItems--------------------");
        // scopeId is a byte forwarded unchanged. Only the library interprets it.
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcp14GetFolderItems(scopeId);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}
	
	public boolean reqAvrcp14ChangePath(final int uidCounter, final long uid, final byte direction) {
		 Log.i(TAG, "-----------------reqAvrcp14ChangePath--------------------");
        // uidCounter, uid and direction are captured and passed in declaration order. uid is a
        // long and direction a byte, and neither is checked here.
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcp14ChangePath(uidCounter, uid, direction);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}
	
	public boolean reqAvrcp14GetItemAttributes(final byte scopeId, final int uidCounter, final long uid) {
		 Log.i(TAG, "-----------------reqAvrcp14GetItemAttributes--------------------");
        // Same (scopeId, uidCounter, uid) order as the library call. All three are fixed when this
        // method is called.
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcp14GetItemAttributes(scopeId, uidCounter, uid);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}
	
	public boolean reqAvrcp14PlaySelectedItem(final byte scopeId, final int uidCounter, final long uid) {
		 Log.i(TAG, "-----------------reqAvrcp14PlaySelectedItem--------------------");
        // Argument order matches reqAvrcp14GetItemAttributes. A uidCounter that changes between
        // calls is not re-read when the Command runs.
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcp14PlaySelectedItem(scopeId, uidCounter, uid);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}
	
	public boolean reqAvrcp14Search(final String text) {
		 Log.i(TAG, "-----------------reqAvrcp14Search--------------------");
        // The text reference is captured as given. A null or empty string is passed through
        // without a check.
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcp14Search(text);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}

	public boolean reqAvrcp14AddToNowPlaying(final byte scopeId, final int uidCounter, final long uid) {
		 Log.i(TAG, "-----------------reqAvrcp14AddToNowPlaying--------------------");
        // Same three-argument capture as the play-selected request. It is refused if any Command
        // is still waiting.
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcp14AddToNowPlaying(scopeId, uidCounter, uid);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}

	public boolean reqAvrcp14SetAbsoluteVolume(final byte volume) {
		 Log.i(TAG, "-----------------reqAvrcp14SetAbsoluteVolume--------------------");
        // volume is a signed Java byte, so values above 127 reach this method only as negative
        // bytes cast by the caller. They are forwarded as they are.
        return sendCommand(new Command(){
            public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqAvrcp14SetAbsoluteVolume(volume);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
        });
	}
	  
    public String getNfServiceVersionName() throws RemoteException {
    	Log.i(TAG, "-----------------getNfServiceVersionName--------------------");
        return NforeBtBaseJar.getNfServiceVersionName();
    }
    
   
	public boolean setBtEnable(final boolean enable) {
		Log.i(TAG, "-----------------setBtEnable--------------------");
		// enable is captured at call time. If setBtEnable(true) is still waiting,
		// setBtEnable(false) returns false and only the true value is sent.
		return sendCommand(new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.setBtEnable(enable);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
	    });
	}

	public boolean setBtDiscoverableTimeout(final int timeout) {
		Log.i(TAG, "-----------------setBtDiscoverableTimeout--------------------");
		 // timeout is an int forwarded without a range check. Zero or negative values go to the
		 // library as they are.
		 return sendCommand(new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.setBtDiscoverableTimeout(timeout);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
	    });
	}

	public boolean startBtDiscovery() {
		Log.i(TAG, "-----------------startBtDiscovery--------------------");
		// Starting discovery takes the one waiting slot. A cancel issued before the worker takes
		// this Command is refused.
		return sendCommand(new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.startBtDiscovery();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		    }
	    });

	}

	public boolean cancelBtDiscovery() {
		Log.i(TAG, "-----------------cancelBtDiscovery--------------------");
		// When the start request is still waiting, this cancel returns false and only the start is
		// sent. Once the start has been taken, the cancel queues behind it and runs after it.
		return sendCommand(new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.cancelBtDiscovery();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		     }
	    });

	}

	public boolean reqBtPair(final String address) {
		Log.i(TAG, "-----------------reqBtPair--------------------");
		// address is captured final. Pairing and unpairing the same device back to back can lose
		// the second request to the queue check.
		return sendCommand(new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqBtPair(address);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		     }
	    });
	}

	public boolean reqBtUnpair(final String address) {
		Log.i(TAG, "-----------------reqBtUnpair--------------------");
		return sendCommand(new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqBtUnpair(address);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		     }
	    });
	}

	public boolean reqBtPairedDevices(final int opt) {
		Log.i(TAG, "-----------------reqBtPairedDevices--------------------");
		// opt is an int passed unchanged. Any list the library produces is not returned here,
		// because this method returns only the queued flag.
		return sendCommand(new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqBtPairedDevices(opt);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		     }
	    });
	}

    public String getBtLocalName() throws RemoteException {
		Log.i(TAG, "-----------------getBtLocalName--------------------");
        return NforeBtBaseJar.getBtLocalName();
    }
    
    /**
     * Direct call with address passed unchecked. RemoteException propagates to the caller.
     */
    public String getBtRemoteDeviceName(String address) throws RemoteException {
		Log.i(TAG, "-----------------getBtRemoteDeviceName--------------------");
        return NforeBtBaseJar.getBtRemoteDeviceName(address);
    }
    
    public String getBtLocalAddress() throws RemoteException {
		Log.i(TAG, "-----------------getBtLocalAddress--------------------");
        return NforeBtBaseJar.getBtLocalAddress();
    }
    
	public boolean setBtLocalName(final String name) {
		Log.i(TAG, "-----------------setBtLocalName--------------------");
		// The getter getBtLocalName reads directly. Called right after this, it can return the
		// previous name until the worker has run this Command.
		return sendCommand(new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.setBtLocalName(name);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		     }
	    });
	}

	/**
	 * Direct query. The result says whether Bluetooth is enabled.
	 */
	public boolean isBtEnabled(){
		Log.i(TAG, "-----------------isBtEnabled--------------------");
		// Runs on the caller's thread, so it reports the state before any queued setBtEnable has
		// run.
		return new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.isBtEnabled();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		     }
	    }.send();
	}

    public int getBtState() throws RemoteException {
		Log.i(TAG, "-----------------getBtState--------------------");
        return NforeBtBaseJar.getBtState();
    }

	/**
	 * Direct query without a Command, returning the library's own value. It returns false when
	 * getNforeBtBaseJar() is null, and RemoteException propagates.
	 */
	public boolean isBtDiscovering() throws RemoteException{
		Log.i(TAG, "-----------------isBtDiscovering--------------------");
		NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
        // The null check is the same as in the Command bodies, but there is no try. A
        // RemoteException from the library leaves through the throws clause instead of becoming
        // false.
        if (mNforeBtBaseJar != null) {
			return NforeBtBaseJar.isBtDiscovering();
		}
		return false;
	}

	/**
	 * Direct query. The result is discoverability.
	 */
	public boolean isBtDiscoverable(){
		Log.i(TAG, "-----------------isBtDiscoverable--------------------");
		// Direct query. A pending setBtDiscoverableTimeout in the queue has not affected it yet.
		return new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.isBtDiscoverable();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		     }
	    }.send();
	}

	/**
	 * Direct query. The result is the auto-connect setting.
	 */
	public boolean isBtAutoConnectEnable(){
		Log.i(TAG, "-----------------isBtAutoConnectEnable--------------------");
		return new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.isBtAutoConnectEnable();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		     }
	    }.send();
	}

	public int reqBtConnectHfpA2dp(final String address) throws RemoteException{
		Log.i(TAG, "-----------------reqBtConnectHfpA2dp--------------------");
        // Unlike most req methods, this runs directly and returns the library's int. It is not
        // subject to the queue refusal, and RemoteException propagates.
        return NforeBtBaseJar.reqBtConnectHfpA2dp(address);
	}

	public int reqBtDisconnectAll(final String address) throws RemoteException{
		Log.i(TAG, "-----------------reqBtDisconnectAll--------------------");
        // Direct like reqBtConnectHfpA2dp. It can overlap a queued connect request that the worker
        // is running.
        return NforeBtBaseJar.reqBtDisconnectAll(address);
	}

	public int getBtRemoteUuids(final String address) throws RemoteException{
		Log.i(TAG, "-----------------getBtRemoteUuids--------------------");
        // Returns an int straight from the library, not a list of UUIDs. This method does not
        // interpret it.
        return NforeBtBaseJar.getBtRemoteUuids(address);
	}
	
	public boolean switchBtRoleMode(final int mode){
		Log.i(TAG, "-----------------switchBtRoleMode--------------------");
		// mode is captured and queued. getBtRoleMode reads directly and may report the old mode
		// until the worker has run this Command.
		return sendCommand(new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.switchBtRoleMode(mode);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		     }
	    });
	}

	public int getBtRoleMode() throws RemoteException{
		Log.i(TAG, "-----------------getBtRoleMode--------------------");
        return NforeBtBaseJar.getBtRoleMode();
	}

	public void setBtAutoConnect(final int condition, final int period){
		Log.i(TAG, "-----------------setBtAutoConnect--------------------");
        try {
			// condition and period are passed straight through in that order. This setter is not
			// queued, so the library call finishes, or its exception is printed, before this
			// method returns.
			NforeBtBaseJar.setBtAutoConnect(condition, period);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int getBtAutoConnectCondition() throws RemoteException{
		Log.i(TAG, "-----------------getBtAutoConnectCondition--------------------");
        // Direct reads of the values last stored by setBtAutoConnect. Because that setter is
        // direct, a read after it on the same thread follows it.
        return NforeBtBaseJar.getBtAutoConnectCondition();
	}

	public int getBtAutoConnectPeriod() throws RemoteException{
		Log.i(TAG, "-----------------getBtAutoConnectPeriod--------------------");
        return NforeBtBaseJar.getBtAutoConnectPeriod();
	}

	public int getBtAutoConnectState() throws RemoteException{
		// The state int is returned raw, and RemoteException reaches the caller.
		Log.i(TAG, "-----------------getBtAutoConnectState--------------------");
        return NforeBtBaseJar.getBtAutoConnectState();
	}

	public String getBtAutoConnectingAddress() throws RemoteException{
		Log.i(TAG, "-----------------getBtAutoConnectingAddress--------------------");
        return NforeBtBaseJar.getBtAutoConnectingAddress();
	}


    public int getHfpConnectionState() throws RemoteException {
    	// Direct getter. It may not yet reflect a queued reqHfpConnect or reqHfpDisconnect.
    	Log.i(TAG, "-----------------getHfpConnectionState--------------------");
        return NforeBtBaseJar.getHfpConnectionState();
    }

    /**
     * Direct query. The result is the HFP link state.
     */
    public boolean isHfpConnected(final String address) {
	   Log.i(TAG, "-----------------isHfpConnected--------------------");
	    return new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.isHfpConnected(address);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		     }
	    }.send();
	}

    public String getHfpConnectedAddress() throws RemoteException {
    	Log.i(TAG, "-----------------getHfpConnectedAddress--------------------");
        return NforeBtBaseJar.getHfpConnectedAddress();
    }

    public int getHfpAudioConnectionState() throws RemoteException {
    	Log.i(TAG, "-----------------getHfpAudioConnectionState--------------------");
        return NforeBtBaseJar.getHfpAudioConnectionState();
    }

    public boolean reqHfpConnect(final String address) {
	    Log.i(TAG, "-----------------reqHfpConnect--------------------");
	    // Same one-slot queue as the A2DP and AVRCP requests. Connecting HFP while another
	    // profile's request still waits returns false.
	    return sendCommand(new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqHfpConnect(address);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		     }
	    });
	}


	public boolean reqHfpDisconnect(final String address) {
	    Log.i(TAG, "-----------------reqHfpDisconnect--------------------");
	    // address is fixed at call time. The result of the disconnect stays on the worker thread.
	    return sendCommand(new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqHfpDisconnect(address);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		     }
	    });
	}

    public int getHfpRemoteSignalStrength() throws RemoteException {
    	Log.i(TAG, "-----------------getHfpRemoteSignalStrength--------------------");
        return NforeBtBaseJar.getHfpRemoteSignalStrength();
    }


    /**
     * The list object comes straight from the library. This method does not copy, filter or
     * null-check it.
     */
    public List<NfHfpClientCall> getHfpCallList() throws RemoteException {
    	Log.i(TAG, "-----------------getHfpCallList--------------------");
        return NforeBtBaseJar.getHfpCallList();
    }

	/**
	 * Direct query. The result is roaming state.
	 */
	public boolean isHfpRemoteOnRoaming() {
	    Log.i(TAG, "-----------------isHfpRemoteOnRoaming--------------------");
	    return new Command(){
	       public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		        if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.isHfpRemoteOnRoaming();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
		        return false;
		     }
	    }.send();
	}


    public int getHfpRemoteBatteryIndicator() throws RemoteException {
    	Log.i(TAG, "-----------------getHfpRemoteBatteryIndicator--------------------");
        return NforeBtBaseJar.getHfpRemoteBatteryIndicator();
    }

    /**
     * Direct query. The null branch and the path after a caught RemoteException both make send()
     * return false.
     */
    public boolean isHfpRemoteTelecomServiceOn() {
	    Log.i(TAG, "-----------------isHfpRemoteTelecomServiceOn--------------------");
	    return new Command(){
	       public boolean send() {
		    // The else branch returns false directly. The final return is reached only after a
		    // caught RemoteException.
		    NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
			if (mNforeBtBaseJar != null) {
				try {
					return NforeBtBaseJar.isHfpRemoteTelecomServiceOn();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}else {
				return false;
			}
			return false;
		    }
	    }.send();
	}

    /**
     * Direct query. The result is voice-dial state.
     */
    public boolean isHfpRemoteVoiceDialOn() {
	    Log.i(TAG, "-----------------isHfpRemoteVoiceDialOn--------------------");
	    return new Command(){
	    public boolean send() {
	    	NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
	    	if (mNforeBtBaseJar != null) {
				try {
					return NforeBtBaseJar.isHfpRemoteVoiceDialOn();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}else {
				return false;
			}
	    	return false;
	    }
	}.send();
	}

    public boolean reqHfpDialCall(final String number) {
	    Log.i(TAG, "-----------------reqHfpDialCall--------------------");
	    // number is captured when this method is called. If a dial is still waiting in the queue,
	    // a second dial returns false, so two quick dial calls send one dial.
	    return sendCommand(new Command(){
	    public boolean send() {
	    	NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
	    	if (mNforeBtBaseJar != null) {
				try {
					return NforeBtBaseJar.reqHfpDialCall(number);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}else {
				return false;
			}
	    	return false;
	    }
	});
	}

    public boolean reqHfpReDial() {
	    Log.i(TAG, "-----------------reqHfpReDial--------------------");
	    // Takes no arguments. It is refused like any other request while one is waiting.
	    return sendCommand(new Command(){
	       public boolean send() {
		    NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
	    	if (mNforeBtBaseJar != null) {
				try {
					return NforeBtBaseJar.reqHfpReDial();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}else {
				return false;
			}
	    	return false;
	    }
	});
	}

    public boolean reqHfpMemoryDial(final String index) {
	    Log.i(TAG, "-----------------reqHfpMemoryDial--------------------");
	    // index is a String and is passed through without parsing or checking.
	    return sendCommand(new Command(){
	       public boolean send() {
	    NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
    	if (mNforeBtBaseJar != null) {
			try {
				return NforeBtBaseJar.reqHfpMemoryDial(index);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}else {
			return false;
		}
    	return false;
	    }
	});
	}

    public boolean reqHfpAnswerCall(final String address,final int flag) {
	    Log.i(TAG, "-----------------reqHfpAnswerCall--------------------");
	    // Answering goes through the shared queue. It can be refused if any other request, for
	    // example a PBAP download, is still waiting, and the returned false is the only sign.
	    return sendCommand(new Command(){
		    public boolean send() {
		    	NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqHfpAnswerCall(address,flag);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
		});
	}

    public boolean reqHfpRejectIncomingCall(final String address) {
	    Log.i(TAG, "-----------------reqHfpRejectIncomingCall--------------------");
	    // address is captured final. A reject request that waits behind a long-running Command
	    // runs only after that Command's send() returns.
	    return sendCommand(new Command(){
		    public boolean send() {
		    NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
	    	if (mNforeBtBaseJar != null) {
				try {
					return NforeBtBaseJar.reqHfpRejectIncomingCall(address);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}else {
				return false;
			}
	    	return false;
		    }
	});
	}

    public boolean reqHfpTerminateCurrentCall(final String address) {
	    Log.i(TAG, "-----------------reqHfpTerminateCurrentCall--------------------");
	    // Same queued path as reject. Hanging up and dialing in quick succession can lose the
	    // second call to the queue check.
	    return sendCommand(new Command(){
		    public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqHfpTerminateCurrentCall(address);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	});
	}

    public boolean reqHfpSendDtmf(final String address,final String number) {
	    Log.i(TAG, "-----------------reqHfpSendDtmf--------------------");
	    // Each string is one Command. Example: digits "1", "2" and "3" sent back to back while the
	    // worker is busy: "1" is queued, and "2" and "3" return false and are not sent.
	    return sendCommand(new Command(){
		    public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqHfpSendDtmf(address,number);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	});
	}

    public boolean reqHfpAudioTransferToCarkit(final String address) {
	    Log.i(TAG, "-----------------reqHfpAudioTransferToCarkit--------------------");
	    // To-carkit and to-phone transfers share the one waiting slot. A second transfer issued
	    // before the first is taken is refused.
	    return sendCommand(new Command(){
		    public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqHfpAudioTransferToCarkit(address);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	});
	}

    public boolean reqHfpAudioTransferToPhone(final String address) {
	    Log.i(TAG, "-----------------reqHfpAudioTransferToPhone--------------------");
	    // Mirrors the transfer to carkit. The address is captured, and the result stays on the
	    // worker.
	    return sendCommand(new Command(){
		    public boolean send() {
		    	NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqHfpAudioTransferToPhone(address);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	});
	}

    public String getHfpRemoteNetworkOperator() throws RemoteException {
    	Log.i(TAG, "-----------------getHfpRemoteNetworkOperator--------------------");
        // Direct String getters. RemoteException propagates, and null is passed back as the
        // library returned it.
        return NforeBtBaseJar.getHfpRemoteNetworkOperator();
    }

    public String getHfpRemoteSubscriberNumber() throws RemoteException {
    	Log.i(TAG, "-----------------getHfpRemoteSubscriberNumber--------------------");
        return NforeBtBaseJar.getHfpRemoteSubscriberNumber();
    }

    public boolean reqHfpVoiceDial(final boolean enable) {
	    Log.i(TAG, "-----------------reqHfpVoiceDial--------------------");
	    // enable is captured at call time. isHfpRemoteVoiceDialOn reads directly and may not
	    // reflect this request until the worker has run it.
	    return sendCommand(new Command(){
		    public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqHfpVoiceDial(enable);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	});
	}

    public void pauseHfpRender(){
    	Log.i(TAG, "-----------------pauseHfpRender--------------------");
        try {
			// Direct call on the caller's thread, with any Exception printed. The queued HFP
			// requests do not delay it.
			NforeBtBaseJar.pauseHfpRender();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    public void startHfpRender(){
    	Log.i(TAG, "-----------------startHfpRender--------------------");
        try {
			NforeBtBaseJar.startHfpRender();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Direct query. The result is mute state.
     */
    public boolean isHfpMicMute(){
    	Log.i(TAG, "-----------------isHfpMicMute--------------------");
	    return new Command(){
		    public boolean send() {
		        // Reads on the caller's thread. Because muteHfpMic is also direct, a read after a
		        // mute call on the same thread comes after it.
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.isHfpMicMute();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false ;
				}
		    	return false;
		    }
	    }.send();
	}

    public void muteHfpMic(final boolean mute){
    	Log.i(TAG, "-----------------muteHfpMic--------------------");
        try {
			// The library call is made on the caller's thread and is never refused by the queue,
			// unlike the HFP requests above.
			NforeBtBaseJar.muteHfpMic(mute);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Direct query. The result is in-band ringtone support.
     */
    public boolean isHfpInBandRingtoneSupport(){
    	Log.i(TAG, "-----------------isHfpInBandRingtoneSupport--------------------");
	    return new Command(){
		    // The else branch and the caught-exception path both end in false.
		    public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.isHfpInBandRingtoneSupport();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	    }.send();
	}

    public int getPbapConnectionState() throws RemoteException {
    	// Direct getter. RemoteException reaches the caller.
    	Log.i(TAG, "-----------------getPbapConnectionState--------------------");
        return NforeBtBaseJar.getPbapConnectionState();
    }

    /**
     * Direct query. The result is download state.
     */
    public boolean isPbapDownloading() {
	   Log.i(TAG, "-----------------isPbapDownloading--------------------");
	    return new Command(){
		    public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.isPbapDownloading();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	    }.send();
	}

    public String getPbapDownloadingAddress() throws RemoteException {
	   Log.i(TAG, "-----------------getPbapDownloadingAddress--------------------");
        return NforeBtBaseJar.getPbapDownloadingAddress();
    }

    public boolean reqPbapDownload(final String address,final int storage,final int property) {
	    Log.i(TAG, "-----------------reqPbapDownload--------------------");
	    // address, storage and property are captured in that order. storage and property are ints
	    // passed unchanged, and this class gives them no named values.
	    return sendCommand(new Command(){
		    public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqPbapDownload(address,storage,property);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	    });
	}

    public boolean reqPbapDownloadInterrupt(final String address) {
	    Log.i(TAG, "-----------------reqPbapDownloadInterrupt--------------------");
	    // Refused while the download request is still waiting. Once the worker has taken the
	    // download Command, this interrupt can be queued, but it runs only after the download's
	    // send() returns.
	    return sendCommand(new Command(){
		    public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqPbapDownloadInterrupt(address);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	    });
	}

    public boolean setPbapDownloadNotify(final int frequency) {
	    Log.i(TAG, "-----------------setPbapDownloadNotify--------------------");
	    // frequency is an int forwarded without a range check, and it takes the single waiting
	    // slot like any request.
	    return sendCommand(new Command(){
		    public boolean send() {
		        NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.setPbapDownloadNotify(frequency);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	    });
	}

	public void reqAvrcpUpdateSongStatus() {
		   Log.i(TAG, "-----------------reqAvrcpUpdateSongStatus--------------------");
        try {
			// Despite the req prefix, this call is direct and void. It is never queued or refused,
			// and failures are only printed.
			NforeBtBaseJar.reqAvrcpUpdateSongStatus();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    public boolean reqSppConnect(final String address) {
	    Log.i(TAG, "-----------------reqSppConnect--------------------");
	    // address is captured final. An SPP connect waiting in the queue causes a disconnect
	    // issued right after it to be refused.
	    return sendCommand(new Command(){
		    public boolean send() {
		         NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqSppConnect(address);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	    });
	}

    public boolean reqSppDisconnect(final String address) {
	    Log.i(TAG, "-----------------reqSppDisconnect--------------------");
	    return sendCommand(new Command(){
		    public boolean send() {
		         NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqSppDisconnect(address);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	    });
	}

    public void reqSppConnectedDeviceAddressList() {
	    Log.i(TAG, "-----------------reqSppConnectedDeviceAddressList--------------------");
        try {
			// Direct and void. Whatever list the library produces is not returned by this method.
			NforeBtBaseJar.reqSppConnectedDeviceAddressList();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Direct query. The result is SPP link state.
     */
    public boolean isSppConnected(final String address) {
	    Log.i(TAG, "-----------------isSppConnected--------------------");
	    return new Command(){
		    // Direct query, with the same false fallbacks as the other HFP and SPP checks.
		    public boolean send() {
		         NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.isSppConnected(address);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	    }.send();
	}

	public void reqSppSendData(final String address,byte []sppData) {
	    Log.i(TAG, "-----------------reqSppSendData--------------------");
	    try {
			// sppData is passed straight through on the caller's thread, so the library receives
			// the caller's array as it is at the moment of the call. Neither a null address nor a
			// null array is checked here.
			NforeBtBaseJar.reqSppSendData(address,sppData);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setDefaultPinCode(final String pinCode) {
	    Log.i(TAG, "-----------------setDefaultPinCode--------------------");
        try {
			// Direct setter. getDefaultPinCode on the same thread runs after it.
			NforeBtBaseJar.setDefaultPinCode(pinCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    public String getDefaultPinCode() throws RemoteException {
	   Log.i(TAG, "-----------------getDefaultPinCode--------------------");
        return NforeBtBaseJar.getDefaultPinCode();
    }

    public void setBtAutoAcceptPairingRequest(final boolean auto) {
		Log.i(TAG, "-----------------setBtAutoAcceptPairingRequest--------------------");
        try {
			// Stored directly on the caller's thread. An Exception is printed and the caller gets
			// no signal.
			NforeBtBaseJar.setBtAutoAcceptPairingRequest(auto);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Direct query. The result is the stored setting written by the direct setter above.
     */
    public boolean isBtAutoAcceptPairingRequest() {
		Log.i(TAG, "-----------------isBtAutoAcceptPairingRequest--------------------");
	    return new Command(){
		    public boolean send() {
		         NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.isBtAutoAcceptPairingRequest();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	    }.send();
	}

	public void setBtAutoDownEnable(final boolean isBtAutoDownEnable ,final int opt) {
	    Log.i(TAG, "-----------------setBtAutoDownEnable--------------------");
        try {
			// The flag and opt are passed in that order. getBtAutoDownState reads back per opt, so
			// the same opt must be used to read what was set.
			NforeBtBaseJar.setBtAutoDownEnable(isBtAutoDownEnable , opt);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Direct query for opt. The result is the auto-download state.
     */
    public boolean getBtAutoDownState (final int opt) {
	    Log.i(TAG, "-----------------getBtAutoDownState--------------------");
	    return new Command(){
		    // opt is captured final and forwarded. The else branch and the catch path both give
		    // false.
		    public boolean send() {
		         NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	 if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.getBtAutoDownState(opt);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	    }.send();
	}

	public void setBtAutoAnswerEnable(final boolean isBtAutoAnswerEnable ,final int time){
		Log.i(TAG, "-----------------setBtAutoAnswerEnable--------------------");
        try {
			// The flag and time go to the library unchanged. time is an int with no range check
			// here.
			NforeBtBaseJar.setBtAutoAnswerEnable(isBtAutoAnswerEnable,time);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Direct query. The result is the auto-answer state.
	 */
	public boolean getBtAutoAnswerState (){
		Log.i(TAG, "-----------------getBtAutoAnswerState--------------------");
	    return new Command(){
		    // Direct read of the auto-answer flag, with false on a null instance or a
		    // RemoteException.
		    public boolean send() {
		         NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	 if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.getBtAutoAnswerState();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	    }.send();
	}

	public void setBtAnswerTypeEnable(final boolean isBtAnswerTypeEnable){
		Log.i(TAG, "-----------------setBtAnswerTypeEnable--------------------");
        try {
			// Direct setter with exceptions printed. getBtAnswerType reads the value back on the
			// caller's thread.
			NforeBtBaseJar.setBtAnswerTypeEnable(isBtAnswerTypeEnable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Direct query. The result is the answer type.
	 */
	public boolean getBtAnswerType (){
		Log.i(TAG, "-----------------getBtAnswerType--------------------");
	    return new Command(){
		    public boolean send() {
		         NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	 if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.getBtAnswerType();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	    }.send();
	}

	public void setBtDevConnAddr(final String btDevConnAddr){
		Log.i(TAG, "-----------------setBtDevConnAddr--------------------");
        try {
			// The address String is passed through unchecked, and getBtDevConnAddr returns what
			// the library holds.
			NforeBtBaseJar.setBtDevConnAddr(btDevConnAddr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getBtDevConnAddr() throws RemoteException {
		Log.i(TAG, "-----------------getBtDevConnAddr--------------------");
        return NforeBtBaseJar.getBtDevConnAddr();
	}

	public List<Contacts> getContactsListForDB() throws RemoteException {
		Log.i(TAG, "-----------------getContactsListForDB--------------------");
        // The List comes straight from the library, and opt in the call-log getter is forwarded
        // unchanged.
        return NforeBtBaseJar.getContactsListForDB();
	}

	public List<CallLogs> getCallLogsListForDB(int opt) throws RemoteException{
		Log.i(TAG, "-----------------getCallLogsListForDB--------------------");
        return NforeBtBaseJar.getCallLogsListForDB(opt);
	}

	public boolean deleteDatabase(){
		Log.i(TAG, "-----------------deleteDatabase--------------------");
	    // Queued, so a getContactsListForDB or getCallLogsListForDB made right after this runs
	    // directly and may read the data before the deletion Command has run.
	    return sendCommand(new Command(){
		    public boolean send() {
		         NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	 if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.deleteDatabase();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	    });
	}
	public boolean cleanTable(final int options){
		Log.i(TAG, "-----------------cleanTable--------------------");
	    // options is an int forwarded unchanged. It is refused while any other Command is still
	    // waiting.
	    return sendCommand(new Command(){
		    public boolean send() {
		         NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	 if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.cleanTable(options);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	    });
	}
	public String getCallName(final String number) throws RemoteException{
		Log.i(TAG, "-----------------getCallName--------------------");
        // number is passed unchecked, and the library's String, possibly null, is returned as is.
        return NforeBtBaseJar.getCallName(number);
	}
	public void setPairingConfirmation(){
		Log.i(TAG, "-----------------setPairingConfirmation--------------------");
        try {
			// Direct pairing responses on the caller's thread. They are not delayed by a queued
			// reqBtPair.
			NforeBtBaseJar.setPairingConfirmation();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void cancelPairingUserInput(){
		Log.i(TAG, "-----------------cancelPairingUserInput--------------------");
        try {
			NforeBtBaseJar.cancelPairingUserInput();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public int getMaxDownCount(int opt) throws RemoteException{
		Log.i(TAG, "-----------------getMaxDownCount--------------------");
        // opt is forwarded, and the int count comes back raw.
        return NforeBtBaseJar.getMaxDownCount(opt);
	}

	/**
	 * Direct query. The result is MAP readiness.
	 */
	public boolean isMapServiceReady(){
		Log.i(TAG, "-----------------isMapServiceReady--------------------");
	    // Direct query, with the same false fallbacks as the other readiness checks.
	    return new Command(){
		    public boolean send() {
		         NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	 if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.isMapServiceReady();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	    }.send();
	}


	public boolean reqMapDownloadSingleMessage(final String address, final int folder, final String handle, final int storage){
		Log.i(TAG, "-----------------reqMapDownloadSingleMessage--------------------");
	    // address, folder, handle and storage are captured and passed in that order. None are
	    // validated here.
	    return sendCommand(new Command(){
		    public boolean send() {
		         NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	 if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqMapDownloadSingleMessage(address,folder,handle,storage);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	    });
	}

	/**
	 * All twelve parameters are final so the anonymous Command can capture them. They reach the
	 * library in the order they are declared, with no defaults or checks, and Strings such as
	 * periodBegin may be null.
	 */
	public boolean reqMapDownloadMessage(final String address ,final  int folder ,final boolean isContentDownload ,final  int count ,
			final  int startPos ,final  int storage ,final  String periodBegin ,final  String periodEnd ,final  String sender ,
			final  String recipient ,final  int readStatus ,final  int typeFilter){
		Log.i(TAG, "-----------------reqMapDownloadMessage--------------------");
	    return sendCommand(new Command(){
		    public boolean send() {
		         NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	 if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqMapDownloadMessage(address, folder, isContentDownload, count, startPos, storage, periodBegin, periodEnd, sender, recipient, readStatus, typeFilter);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	    });
	}

	public boolean reqMapRegisterNotification(final String address ,final boolean downloadNewMessage){
		Log.i(TAG, "-----------------reqMapRegisterNotification--------------------");
	    // address and downloadNewMessage are captured at call time. isMapNotificationRegistered
	    // reads directly and may say false until the worker has run this Command.
	    return sendCommand(new Command(){
		    public boolean send() {
		         NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	 if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.reqMapRegisterNotification(address,downloadNewMessage);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	    });
	}


	public void reqMapUnregisterNotification(final String address) {
		Log.i(TAG, "-----------------reqMapUnregisterNotification--------------------");
        try {
			// Unregistration runs directly while registration is queued. Called right after
			// reqMapNotificationRegister, it can reach the library before the queued registration
			// does.
			NforeBtBaseJar.reqMapUnregisterNotification(address);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

	/**
	 * Direct query. The result is registration state.
	 */
	public boolean isMapNotificationRegistered(final String address){
		Log.i(TAG, "-----------------isMapNotificationRegistered--------------------");
	    // Direct query for address, with false on a null instance or a RemoteException.
	    return new Command(){
		    public boolean send() {
		         NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
		    	 if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.isMapNotificationRegistered(address);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else {
					return false;
				}
		    	return false;
		    }
	    }.send();


	}


	public boolean reqMapDownloadInterrupt(final String address){
		Log.i(TAG, "-----------------reqMapDownloadInterrupt--------------------");
		 // address is captured final. Once the worker has taken the download Command, the
		 // interrupt can be queued, but it runs only after the download's send() returns.
		 return sendCommand(new Command(){
	       public boolean send() {
	    	NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
	    	if (mNforeBtBaseJar != null) {
				try {
					return NforeBtBaseJar.reqMapDownloadInterrupt(address);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}else {
				return false;
			}
	    	return false;
            }
	    });
	}


	public void reqMapDatabaseAvailable(){
		Log.i(TAG, "-----------------reqMapDatabaseAvailable--------------------");
        try {
			// Direct calls with printed exceptions. They can run before a queued MAP request that
			// the worker has not reached yet.
			NforeBtBaseJar.reqMapDatabaseAvailable();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void reqMapDeleteDatabaseByAddress(final String address){
		Log.i(TAG, "-----------------reqMapDeleteDatabaseByAddress--------------------");
        try {
			NforeBtBaseJar.reqMapDeleteDatabaseByAddress(address);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void reqMapCleanDatabase(){
		Log.i(TAG, "-----------------reqMapCleanDatabase--------------------");
        try {
			NforeBtBaseJar.reqMapCleanDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int getMapCurrentState(final String address) throws RemoteException{
		Log.i(TAG, "-----------------getMapCurrentState--------------------");
        // Direct int getters for address. RemoteException propagates.
        return NforeBtBaseJar.getMapCurrentState(address);
	}

	public int getMapRegisterState(final String address) throws RemoteException{
		Log.i(TAG, "-----------------getMapRegisterState--------------------");
        return NforeBtBaseJar.getMapRegisterState(address);
	}

	public boolean reqMapSendMessage(final String address,final String message ,final String target){
		Log.i(TAG, "-----------------reqMapSendMessage--------------------");
		// address, message and target are captured and passed in that order. The message text is
		// not checked for null or length here.
		return sendCommand(new Command(){
	       public boolean send() {
	    	NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
	    	if (mNforeBtBaseJar != null) {
				try {
					return NforeBtBaseJar.reqMapSendMessage(address, message, target);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}else {
				return false;
			}
	    	return false;
            }
	    });
	}

	public boolean reqMapDeleteMessage(final String address ,final int folder , final String handle){
		Log.i(TAG, "-----------------reqMapDeleteMessage--------------------");
		// folder and handle identify the message to the library. They are forwarded with address
		// in the same order as declared.
		return sendCommand(new Command(){
	       public boolean send() {
	    	NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
	    	if (mNforeBtBaseJar != null) {
				try {
					return NforeBtBaseJar.reqMapDeleteMessage(address, folder, handle);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}else {
				return false;
			}
	    	return false;
            }
	    });
	}


	public boolean reqMapChangeReadStatus(final String address ,final int folder ,final String handle ,final boolean isReadStatus ){
		Log.i(TAG, "-----------------reqMapChangeReadStatus--------------------");
		// The four values are captured at call time, including the isReadStatus flag. The outcome
		// is not returned to the caller.
		return sendCommand(new Command(){
	       public boolean send() {
	    	NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
	    	if (mNforeBtBaseJar != null) {
				try {
					return NforeBtBaseJar.reqMapChangeReadStatus(address, folder, handle, isReadStatus);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}else {
				return false;
			}
	    	return false;
            }
	    });
	}


	public boolean setMapDownloadNotify(final int frequency){
		Log.i(TAG, "-----------------setMapDownloadNotify--------------------");
		// frequency is an int forwarded without a range check, and it competes for the same
		// waiting slot as the PBAP notify setter.
		return sendCommand(new Command(){
	       public boolean send() {
	    	NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar.getNforeBtBaseJar();
	    	if (mNforeBtBaseJar != null) {
				try {
					return NforeBtBaseJar.setMapDownloadNotify(frequency);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}else {
				return false;
			}
	    	return false;
            }
	    });
	}

	public void reqDelPairList(){
		Log.i(TAG, "-----------------reqDelPairList--------------------");
        try {
			// Direct and void, with exceptions printed. A queued reqBtPair or reqBtUnpair may
			// still run after this returns.
			NforeBtBaseJar.reqDelPairList();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public NforeBtInfo getNforeBtInfo() throws RemoteException{
		Log.i(TAG, "-----------------getNforeBtInfo--------------------");
        // The object comes straight from the library, and RemoteException reaches the caller.
        return NforeBtBaseJar.getNforeBtInfo();
	}

	public int getMissedCallSize() throws RemoteException{
		Log.i(TAG, "-----------------getMissedCallSize--------------------");
        return NforeBtBaseJar.getMissedCallSize();
	}

	public void initMissedCallSize(){
		Log.i(TAG, "-----------------initMissedCallSize--------------------");
        try {
			// Direct reset. getMissedCallSize on the same thread runs after it.
			NforeBtBaseJar.initMissedCallSize();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void saveBellPath(final String path){
		Log.i(TAG, "-----------------saveBellPath--------------------");
        try {
			// path is passed through unchecked. getBellPath returns what the library stores.
			NforeBtBaseJar.saveBellPath(path);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getBellPath() throws RemoteException{
		Log.i(TAG, "-----------------getBellPath--------------------");
        return NforeBtBaseJar.getBellPath();
	}

	public void delCallLogsForDB(final int id){
		Log.i(TAG, "-----------------delCallLogsForDB--------------------");
        try {
			// id is an int forwarded as is, and each delete runs directly on the caller's thread.
			NforeBtBaseJar.delCallLogsForDB(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void delContactsForDB(final int id){
		Log.i(TAG, "-----------------delContactsForDB--------------------");
        try {
			NforeBtBaseJar.delContactsForDB(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setCollectionsToDB(List<Collection> mCollections){
		Log.i(TAG, "-----------------setCollectionsToDB--------------------");
        try {
			// The caller's list reference is handed to the library on the caller's thread. It is
			// not copied or null-checked here.
			NforeBtBaseJar.setCollectionsToDB(mCollections);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void delCollectionsForDB(final int id){
		Log.i(TAG, "-----------------delCollectionsForDB--------------------");
        try {
			NforeBtBaseJar.delCollectionsForDB(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Direct getter returning the library's list, with RemoteException propagated.
	 */
	public List<Collection> getCollectionsForDB() throws RemoteException{
		Log.i(TAG, "-----------------getCollectionsForDB--------------------");
        return NforeBtBaseJar.getCollectionsForDB();
	}

	public byte getPlayStatus() throws RemoteException{
		Log.i(TAG, "-----------------getPlayStatus--------------------");
        // The play status byte is returned raw, and this class does not decode it.
        return NforeBtBaseJar.getPlayStatus();
	}

	public void setBtMainDevices(final String address){
		Log.i(TAG, "-----------------setBtMainDevices--------------------");
        try {
			// Direct setter and switch calls. address is passed unchecked, and exceptions are only
			// printed.
			NforeBtBaseJar.setBtMainDevices(address);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getBtMainDevices() throws RemoteException{
		Log.i(TAG, "-----------------getBtMainDevices--------------------");
        return NforeBtBaseJar.getBtMainDevices();
	}

	public void switchingMainDevices(final String address){
		Log.i(TAG, "-----------------switchingMainDevices--------------------");
        try {
			NforeBtBaseJar.switchingMainDevices(address);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int getUnreadSMS() throws RemoteException{
		Log.i(TAG, "-----------------getUnreadSMS--------------------");
        // Direct count read, and initUnreadSMS below resets it on the caller's thread.
        return NforeBtBaseJar.getUnreadSMS();
	}

	public void initUnreadSMS(){
		Log.i(TAG, "-----------------initUnreadSMS--------------------");
        try {
			NforeBtBaseJar.initUnreadSMS();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setThreePartyCallEnable(final boolean enable){
		Log.i(TAG, "-----------------setThreePartyCallEnable--------------------");
        try {
			// Direct setter. getThreePartyCallEnable on the same thread reads after it.
			NforeBtBaseJar.setThreePartyCallEnable(enable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Direct query. Here send() catches every Exception, not only RemoteException, and returns
	 * false.
	 */
	public boolean getThreePartyCallEnable(){
		Log.i(TAG, "-----------------getThreePartyCallEnable--------------------");
		return new Command() {
			public boolean send() {
				NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar
						.getNforeBtBaseJar();
				if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.getThreePartyCallEnable();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					return false;
				}
				return false;
			}
		}.send();
	}

	public void setDualDeviceEnable(final boolean enable){
		Log.i(TAG, "-----------------setDualDeviceEnable--------------------");
        try {
			// Direct setter with printed exceptions. It is read back through getDualDeviceEnable.
			NforeBtBaseJar.setDualDeviceEnable(enable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Direct query with the same broad catch as getThreePartyCallEnable.
	 */
	public boolean getDualDeviceEnable(){
		Log.i(TAG, "-----------------getDualDeviceEnable--------------------");
		return new Command() {
			public boolean send() {
				NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar
						.getNforeBtBaseJar();
				if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.getDualDeviceEnable();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					return false;
				}
				return false;
			}
		}.send();
	}

	/**
	 * Direct query with the same broad catch as getThreePartyCallEnable.
	 */
	public boolean getStartBtMusicType(){
		Log.i(TAG, "-----------------getStartBtMusicType--------------------");
		return new Command() {
			public boolean send() {
				NforeBtBaseJar mNforeBtBaseJar = NforeBtBaseJar
						.getNforeBtBaseJar();
				if (mNforeBtBaseJar != null) {
					try {
						return NforeBtBaseJar.getStartBtMusicType();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					return false;
				}
				return false;
			}
		}.send();
	}


	public List<NfHfpClientCall> getHfpCallList2() throws RemoteException {
		// Same direct shape as getHfpCallList. The list is returned without copying and
		// RemoteException propagates.
		Log.i(TAG, "-----------------getHfpCallList2--------------------");
		return NforeBtBaseJar.getHfpCallList2();
	}

	/**
	 * Direct call with no log line. RemoteException propagates.
	 */
	public List<String> getHfpConnectedAddressList() throws RemoteException {
		return NforeBtBaseJar.getHfpConnectedAddressList();
	}

	
}
