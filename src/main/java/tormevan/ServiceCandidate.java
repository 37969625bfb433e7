/*
 * Captures the package, class name and resolver priority of one resolved service, plus a
 * ComponentName built from the first two, so WakeupAudioManager can rank candidates and bind one.
 */
package tormevan;

import android.content.ComponentName;
import android.content.pm.ResolveInfo;

public final class ServiceCandidate {
	public final ComponentName component;
	public final String packageName;
    public final String serviceName;
    public final int priority;
      
	public ServiceCandidate(ResolveInfo resolveinfo)
    {
        packageName = resolveinfo.serviceInfo.packageName;
        serviceName = resolveinfo.serviceInfo.name;
        component = new ComponentName(packageName, serviceName);
        priority = resolveinfo.priority;
    }
}
