# Stand-in for the installed network-start agent's uninstall: removes its folder and database lines.
PATH=/usr/sbin:/usr/bin:/sbin:/bin
exec >/dev/null 2>&1
rm -rf "$(dirname "$0")"
sed -i '/^NETSTARTAGENTS\./d' /etc/ominstal.db
