package caltelin.qburst.com.caltelin.catalogue;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the Google Maps SDK, whose map renderer needs Play services and so never answers
 * getMapAsync under Robolectric: a GoogleMap whose delegate records the markers and camera moves
 * the app asks for and keeps the listeners it registers, so a test can tap a marker as a user would.
 */
final class MapStandIn {

    final GoogleMap map;
    /** The markers the app added, in order. */
    final List<Marker> markers = new ArrayList<>();
    /** Where the camera was last moved or animated to. */
    LatLng camera;
    /** The listeners and callbacks the app handed to the map (as the SDK's wrappers). */
    private final List<Object> listeners = new ArrayList<>();

    MapStandIn() {
        BitmapDescriptorFactory.zza(proxy(zzi.class, (name, args) -> ObjectWrapper.wrap(args == null ? name : args[0])));
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class,
                (name, args) -> ObjectWrapper.wrap(args != null && args[0] instanceof LatLng ? args[0] : null)));
        map = new GoogleMap(proxy(IGoogleMapDelegate.class, (name, args) -> {
            if (name.equals("addMarker")) {
                zzx marker = marker(((MarkerOptions) args[0]).getPosition());
                markers.add(new Marker(marker));
                return marker;
            }
            if (name.endsWith("Camera") || name.startsWith("animateCamera")) {
                LatLng to = (LatLng) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                if (to != null) {
                    camera = to;
                }
                if (args.length > 1 && args[args.length - 1] != null) {
                    listeners.add(args[args.length - 1]);
                }
            } else if (name.startsWith("setOn") && args[0] != null) {
                listeners.add(args[0]);
            }
            return null;
        }));
    }

    /** The app's listener of the given type, as registered on the map. */
    <T> T listener(Class<T> type) {
        for (Object wrapper : listeners) {
            for (Field f : wrapper.getClass().getDeclaredFields()) {
                if (f.getType() == type) {
                    try {
                        f.setAccessible(true);
                        return type.cast(f.get(wrapper));
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " registered");
    }

    /** Ends the camera animation the app asked for with a callback. */
    void finishAnimation() {
        listener(GoogleMap.CancelableCallback.class).onFinish();
    }

    /** Taps a marker: the map moves its camera there, then reports the camera idle. */
    void tapMarker(Marker marker) {
        listener(GoogleMap.OnMarkerClickListener.class).onMarkerClick(marker);
        listener(GoogleMap.OnCameraIdleListener.class).onCameraIdle();
    }

    /**
     * A marker's delegate: its position and the tag the app gives it (the SDK's obfuscated
     * zzi is getPosition, zzx setTag, zzh getTag).
     */
    private static zzx marker(LatLng position) {
        Object[] tag = new Object[1];
        return proxy(zzx.class, (name, args) -> {
            switch (name) {
                case "zzi":
                    return position;
                case "zzx":
                    tag[0] = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    return null;
                case "zzh":
                    return ObjectWrapper.wrap(tag[0]);
                default:
                    return null;
            }
        });
    }

    interface Answer {
        Object answer(String method, Object[] args);
    }

    private static <T> T proxy(Class<T> type, Answer answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
            if (m.getName().equals("hashCode")) return System.identityHashCode(p);
            if (m.getName().equals("equals")) return p == args[0];
            if (m.getName().equals("toString")) return type.getSimpleName();
            Object out = answer.answer(m.getName(), args);
            Class<?> r = m.getReturnType();
            if (out == null && r.isPrimitive() && r != void.class) {
                return r == boolean.class ? (Object) false : r == float.class ? (Object) 0f : (Object) 0;
            }
            return out;
        }));
    }
}
