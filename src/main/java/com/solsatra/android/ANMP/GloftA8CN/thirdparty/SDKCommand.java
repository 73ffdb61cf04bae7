/*
 * Runs a list of SDK actions in order on a worker thread. Each action is handed to
 * GameChina.instance's UI thread inside a task object, and the thread then polls until that task
 * moves the action out of STATE_RUNNING. Each request is merged into the handler's stored Action
 * of the same type, so state, result and params persist between commands. A stored action that is
 * already done is reported through the default callback instead of being run again. The command
 * stops at the first action that does not end in STATE_DONE, reports the last action to the
 * listener and then notifies SDKController. The state field reads 1 while running, 0 on success
 * and 2 on failure, which needs start rather than a direct run call.
 */
package com.solsatra.android.ANMP.GloftA8CN.thirdparty;

import android.os.Bundle;

import com.solsatra.android.ANMP.GloftA8CN.GameChina;

public class SDKCommand extends Thread
{
    public int commandId = -1;
    Action[] actions = null;
    private BillingCallback listener = null;
    int actionIndex = 0;
    public int state = -1;
	/**
	 * Built with this command, so callbacks made through it can reach the command.
	 */
	private BillingCallback defaultCallback = new DefaultCallback(this);
    
    SDKCommand(int id, Action[] actions, BillingCallback listener)
    {
        this.commandId = id;
        this.actions = actions;
        this.listener = listener;
    }
    
	private void dispatchInit(Action action) {
		GameChina.instance.runOnUiThread(new InitTask(this, action));
	}
	
	private void dispatchLogin(Action action) {
	GameChina.instance.runOnUiThread(new LoginTask(this, action));
	}
	
	private void dispatchPurchase(Action action) {
	String merchandiseId = action.params.getString("contentID");
    String price = action.params.getString("price");
    String itemName = action.params.getString("name");
    String purchaseId = action.params.getString("purchaseID");
    String notifyUrl = action.params.getString("notifyUrl");
	
	GameChina.instance.runOnUiThread(new PurchaseTask(this, action, merchandiseId, itemName, price, purchaseId, notifyUrl));
	}
	
	private void dispatchLogout(Action action) {
		GameChina.instance.runOnUiThread(new LogoutTask(this, action));
	}
	
	private void dispatchExit(Action action) {
		GameChina.instance.runOnUiThread(new ExitTask(this, action));
	}
	
	private void dispatchSwitchAccount(Action action) {
		GameChina.instance.runOnUiThread(new SwitchAccountTask(this, action));
	}
	
	private void dispatchPlayerInfo(Action action) {
		String userId = action.params.getString("playerId");
        String userName = action.params.getString("playerName");
        int userLevel = action.params.getInt("playerLevel");
        int userAge = action.params.getInt("playerAge");
        String userSex = action.params.getString("playerSex");
        String source = action.params.getString("playerSource");
        String serverId = action.params.getString("serverId");
        String serverName = action.params.getString("serverName");

		GameChina.instance.runOnUiThread(new PlayerInfoTask(this, action, userId, userName, userLevel, userAge, userSex, source, serverId, serverName));
	}
	
    public final BillingCallback getDefaultCallback()
    {
        return this.defaultCallback;
    }
	
    @Override
    public void run()
    {
        super.run();
        while(this.actionIndex < this.actions.length) {
        	Action actionToDo = this.actions[this.actionIndex];
            // The handler's stored action for this type takes the request's params and replaces
            // the array entry, so the rest of the loop works on the shared object.
            Action serverAction = actionToDo.handler.getAction(actionToDo.type);
            this.actions[this.actionIndex] = serverAction.merge(actionToDo);
            
            if(!serverAction.isActive()) {
                // Already finished: report the stored result without running it again
                this.defaultCallback.onResult(serverAction.handler.owner, serverAction.state, serverAction.result, serverAction.params);
            } else {
                // The state is set before dispatch so the poll below waits. The UI-thread task
                // must change it for the loop to continue.
                serverAction.state = Action.STATE_RUNNING;
                
                switch (serverAction.type) {
				case Action.TYPE_INIT:
					dispatchInit(serverAction);
					break;
				case Action.TYPE_LOGIN:
					dispatchLogin(serverAction);
					break;
				case Action.TYPE_PURCHASE:
				{
					dispatchPurchase(serverAction);
					break;
				}
				case Action.TYPE_LOGOUT:
					dispatchLogout(serverAction);
					break;
				case Action.TYPE_EXIT:
					dispatchExit(serverAction);
					break;
				case Action.TYPE_SWITCH_ACCOUNT:
					dispatchSwitchAccount(serverAction);
					break;
				case Action.TYPE_PLAYERINFO:
					dispatchPlayerInfo(serverAction);
					break;
				default:
					break;
				}
            }
            
            // Wait until the UI thread task has finished the action
            while (serverAction.state == Action.STATE_RUNNING) {
                try {
                    // Polls every 500 ms. An interrupt is swallowed and the wait goes on.
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                }
            }
            
            // Any end state other than DONE, such as -1, marks the command failed (state 2) and
            // leaves actionIndex on that action.
            if(serverAction.state != Action.STATE_DONE) {
                this.state = 2;
                break;
            }
            this.actionIndex++;
        }
        
        // State is still 1 here only when the loop ran through every action without failing.
        if(this.state == 1) {
            this.state = 0;
        }
        
        // After success, actionIndex equals the array length, so the last entry is reported (three
        // actions gives index 3, so actions[2]). After a failure, the failing action is reported.
        Action lastAction = this.actions[this.actionIndex < this.actions.length ? this.actionIndex : this.actionIndex - 1];
        if(this.listener != null) {
            this.listener.onResult(lastAction.handler.owner, lastAction.state, lastAction.result, lastAction.params);
        }
        // Called after the listener, on both success and failure.
        SDKController.getInstance().onCommandFinished();
    }
    
    @Override
    public synchronized void start()
    {
        // Set before the thread starts so that run can tell success (1 becomes 0) from failure
        // (2).
        this.state = 1;
        super.start();
    }
    
	public static class Action
	{
	    public static final int TYPE_INIT = 0;
	    public static final int TYPE_LOGIN = 1;
	    public static final int TYPE_PURCHASE = 2;
	    public static final int TYPE_LOGOUT = 3;
	    public static final int TYPE_EXIT = 4;
	    public static final int TYPE_SWITCH_ACCOUNT = 5;
	    public static final int TYPE_PLAYERINFO = 6;
	    public static final int STATE_DONE = 0;
	    public static final int STATE_RUNNING = 1;
	    
	    public int type = -1;
	    /**
	     * Volatile because UI-thread tasks write it while the command thread polls it.
	     */
	    public volatile int state = -1;
	    public ActionResult result = null;
	    public ActionHandler handler = null;
	    public Bundle params = null;
		
	    public Action(int type, ActionHandler handler, Bundle params)
	    {
	        this.type = type;
	        this.handler = handler;
	        this.params = params;
	    }
	    
	    public static Action[] constructActions(ActionHandler handler)
	    {
	        // One action per type constant from 0 to 6, so the array index equals the type. Params
	        // start as null.
	        Action[] actions = new Action[7];
	        for(int i = 0; i < 7; i++) {
	            actions[i] = new Action(i, handler, null);
	        }
	        return actions;
	    }
	    
	    public final Action merge(Action anotherAction) {
	    	// Returns null while this type is still running.
	    	if (this.state == STATE_RUNNING) {
	    		return null;
	    	}
	    	
	        // These actions may be run again after they have finished
	        if (this.state == STATE_DONE) {
	        	switch (this.type) {
				case Action.TYPE_PURCHASE:
				case Action.TYPE_EXIT:
				case Action.TYPE_SWITCH_ACCOUNT:
					// Resetting to -1 makes isActive true, so these types run again. Other types,
					// such as INIT and LOGIN, stay DONE and their stored result is replayed.
					this.state = -1;
					break;
				}
	        }

	        // Params are replaced by the new request's params even when the action will not run
	        // again.
	        this.params = anotherAction.params;

	        return this;
	    }
	
	    public final boolean isActive() {	
	    	// The initial state of -1 also counts as active.
	    	return this.state != STATE_DONE;
	    }
	}
}
