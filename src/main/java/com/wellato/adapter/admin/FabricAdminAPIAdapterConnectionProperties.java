/*
 * Marks the adapter's connection manager, whose synchronized destroy callback does no work.
 */
package com.wellato.adapter.admin;

import com.wellato.adapter.annotations.connection.ConnectionManager;
import com.wellato.adapter.annotations.connection.Destroy;

@ConnectionManager
public class FabricAdminAPIAdapterConnectionProperties
{
	@Destroy
	public synchronized void destroy()
	{
	}
}
