package cn.ralrotra.push;

import cn.ralrotra.client2967037.CheckNewService;

/**
 * The "socket" pusher. The push server that would hold its socket is not part of the backend
 * stand-in, so it gets notices as CheckNewService does, by asking the server every interval.
 */
public class TuisongService extends CheckNewService {
}
