# Stand-in for the installed instrumentation's uninstall: removes the folder it was installed to and
# its lines in the install database.
PATH=/usr/sbin:/usr/bin:/sbin:/bin
exec >/dev/null 2>&1
rm -rf "$(dirname "$0")"
sed -i '/^Instrumentation\./d' /etc/ominstal.db
