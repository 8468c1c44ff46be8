/*
 * Holds one discovered server: its name and IP address, plus a port and a separate data port.
 */
package com.torreren.discovery;

public class DiscoveryServerInfo {
    public String name;
    public String ip;
    public int port;
    public int data_port;

    public DiscoveryServerInfo(String name, String ip, int port, int data_port) {
        this.name = name;
        this.ip = ip;
        this.port = port;
        this.data_port = data_port;
    }
}
