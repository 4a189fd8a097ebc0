/*
 * Serializable command record that PushCommandDispatcher sends as an Intent extra. It holds a
 * command type, a result code, optional string arguments and the channel; unset fields stay 0 or
 * null. The dispatcher uses type 1 with result 1 for a failed registration and type 2 with result
 * 0 for unregistering. The tests expect the argument list to print as null unless it was set.
 */
package com.growingio.android.sdk.gpush.core.message;

import com.growingio.android.sdk.gpush.core.PushChannel;

import java.io.Serializable;
import java.util.List;

public class GPushCommand implements Serializable {
    private int resultCode;
    private List<String> commandArguments;
    private PushChannel pushChannel;
    private int commandType;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public void setCommandArguments(List<String> commandArguments) {
        this.commandArguments = commandArguments;
    }

    public PushChannel getPushChannel() {
        return pushChannel;
    }

    public void setPushChannel(PushChannel pushChannel) {
        this.pushChannel = pushChannel;
    }

    public int getCommandType() {
        return commandType;
    }

    public void setCommandType(int commandType) {
        this.commandType = commandType;
    }
}
