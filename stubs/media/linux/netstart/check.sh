# Stand-in for the install media's network-start agent check: it needs a shell and nothing else.
echo NETSTARTAGENTS.status=0 >> "$1"
