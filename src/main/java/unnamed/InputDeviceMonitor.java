/*
 * Keeps a map from input-device id to device info. The map is filled from the input manager at
 * construction and then updated by the add, change and remove callbacks. With a null manager the
 * map stays empty and add and change events are ignored, though removal and lookup still act on
 * the map. Each operation catches its own exceptions and logs them instead of letting them
 * propagate.
 */
package unnamed;

import android.hardware.input.InputManager;
import android.util.Log;
import android.view.InputDevice;

import androidx.annotation.Nullable;

import java.util.HashMap;

public final class InputDeviceMonitor implements InputManager.InputDeviceListener {
    public final Logger logger = LogConfig.createLogger("InputDevicesManager");
    public final @Nullable InputManager inputManager;
    public final HashMap<Integer, InputDeviceInfo> devices;

    public InputDeviceMonitor(@Nullable InputManager input) {
        this.inputManager = input;
        this.devices = new HashMap<>();

        if (inputManager != null) {
            try {
                int[] inputDeviceIds = inputManager.getInputDeviceIds();
                for (int deviceId : inputDeviceIds) {
                    // Each device has its own try, so a failing entry is logged and skipped while
                    // the remaining ids are still recorded.
                    try {
                        InputDevice inputDevice = inputManager.getInputDevice(deviceId);
                        // getInputDevice gives null for an id that no longer exists, and such ids
                        // are not stored.
                        if (inputDevice == null) {
                            continue;
                        }
                        devices.put(deviceId, new InputDeviceInfo(deviceId, inputDevice));
                    } catch (Exception ex) {
                        logger.logException("InputDevicesManager-inner", ex);
                    }
                }
            } catch (Exception ex) {
                logger.logException("InputDevicesManager", ex);
            }
        }
    }

    @Override
    public final void onInputDeviceAdded(int deviceId) {
        if (inputManager == null) {
            return;
        }
        try {
            // Add and change both rebuild the entry and put it under the id, replacing any earlier
            // entry for that device.
            InputDeviceInfo info = new InputDeviceInfo(deviceId, inputManager.getInputDevice(deviceId));
            devices.put(deviceId, info);
            logger.verbose("onInputDeviceAdded", "DeviceId %s by the name '%s' - Added", deviceId, info.name);
        } catch (Exception ex) {
            logger.logException("onInputDeviceAdded", ex);
        }
    }

    @Override
    public final void onInputDeviceChanged(int deviceId) {
        if (inputManager == null) {
            return;
        }
        try {
            InputDeviceInfo info = new InputDeviceInfo(deviceId, inputManager.getInputDevice(deviceId));
            devices.put(deviceId, info);
            logger.verbose("onInputDeviceChanged", "DeviceId %s by the name '%s' - Changed", deviceId, info.name);
        } catch (Exception ex) {
            logger.logException("onInputDeviceChanged", ex);
        }
    }

    @Override
    public final void onInputDeviceRemoved(int deviceId) {
        try {
            // The lookup runs only when verbose logging is enabled; otherwise the entry is removed
            // without it.
            if (LogConfig.isLoggable(Log.VERBOSE)) {
                InputDeviceInfo info = getDevice(deviceId);
                // An unknown id returns here before remove, which changes nothing because the map
                // holds no entry under that id.
                if (info == null) {
                    logger.verbose("onInputDeviceRemoved", "DeviceId %s - Removed", deviceId);
                    return;
                }
                logger.verbose("onInputDeviceRemoved", "DeviceId %s by the name '%s' - Removed", deviceId, info.name);
            }
            devices.remove(deviceId);
        } catch (Exception ex) {
            logger.logException("onInputDeviceRemoved", ex);
        }
    }

    @Nullable
    public final InputDeviceInfo getDevice(int deviceId) {
        try {
            return devices.get(deviceId);
        } catch (Exception ex) {
            logger.logException("getInputDevice", ex);
        }
        return null;
    }
}
