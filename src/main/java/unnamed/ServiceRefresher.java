/*
 * Requests the service's message count, then restarts the service's poller with a 120000 ms,
 * two-minute countdown.
 */
package unnamed;

import com.telnonor.messageservice.MessageService;

public class ServiceRefresher {
	public final MessageService service;

	public ServiceRefresher(MessageService service) {
		this.service = service;
	}

	public void refresh() {
		service.requestMessageCount();
		MessageService.getPoller(service).start(120000L);
	}
}
