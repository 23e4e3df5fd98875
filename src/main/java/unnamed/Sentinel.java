package unnamed;

class Sentinel {
}
