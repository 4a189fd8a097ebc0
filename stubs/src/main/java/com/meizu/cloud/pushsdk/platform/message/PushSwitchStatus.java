// Stand-in for this Meizu push SDK class.
package com.meizu.cloud.pushsdk.platform.message;

public class PushSwitchStatus {
}
